package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Stands in for the game's menu slot, which shows one place of a container. */
public class Slot {
    public final Inventory container;
    private final int slot;
    public int index;

    public Slot(Inventory container, int slot) {
        this.container = container;
        this.slot = slot;
    }

    public int getContainerSlot() { return slot; }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }
}
