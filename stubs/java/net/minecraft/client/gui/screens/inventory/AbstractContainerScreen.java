package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

/** Stands in for the game's container screen: its own mouse handling takes nothing, its slots stand in a row. */
public class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;

    public AbstractContainerScreen(T menu) { this.menu = menu; }

    /**
     * Always false here, as are drag and release below, while the game's screen handles these
     * events on its slots.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }

    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) { return false; }

    public boolean mouseReleased(MouseButtonEvent event) { return false; }

    protected Slot getHoveredSlot(double x, double y) {
        return x >= 0 && x < 18 * menu.slots.size() ? menu.slots.get((int) (x / 18)) : null;
    }

    /**
     * Ignores input and always swaps the slot with inventory slot button, where the game hands the
     * click to the player's game mode.
     */
    protected void slotClicked(Slot slot, int slotId, int button, ContainerInput input) {
        Inventory inventory = Minecraft.getInstance().player.getInventory();
        Slot target = menu.slots.get(slotId);
        ItemStack item = target.getItem();
        target.container.setItem(target.getContainerSlot(), inventory.getItem(button));
        inventory.setItem(button, item);
    }
}
