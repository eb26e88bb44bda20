/*
 * Intercepts left-button presses, drags and releases before the container screen's own handlers
 * run. A shift-press or shift-drag over a totem outside the offhand sends a swap click. That swap
 * puts the totem in the offhand when it is empty, and otherwise in the first empty hotbar slot. A
 * double-click while the offhand holds a totem is consumed and never reaches the screen. The press
 * and drag handlers raise one flag whenever they consume input, and only a left release clears it.
 */
package com.sellera.shiftleftclicktotem.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles left-button presses, drags and releases on container screens to move totems of undying.
 * Once it takes over a gesture, it swallows the rest of it.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin<T extends AbstractContainerMenu> {

    /**
     * True from the moment a press or shift-drag is consumed until the next left release; while
     * true, unshifted drags are consumed too.
     */
    @Unique
    private boolean shiftLeftClickTotem$customDragActive;

    @Shadow
    protected abstract Slot getHoveredSlot(double x, double y);

    @Shadow
    protected abstract void slotClicked(Slot slot, int slotId, int button, ContainerInput input);

    /**
     * Setting a return value cancels the vanilla click; returning without one lets it proceed
     * unchanged.
     */
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void shiftLeftClickTotem$onMouseClicked(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        if (event.button() != 0) return;

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null) return;

        // Inventory index 40 is the offhand slot
        ItemStack offhand = minecraft.player.getInventory().getItem(40);
        // Computed before the shift check because both an unshifted double-click and a shifted one
        // that hits no totem are blocked when the offhand holds a totem.
        boolean protectOffhandTotem = doubleClick && offhand.is(Items.TOTEM_OF_UNDYING);

        if (protectOffhandTotem && !event.hasShiftDown()) {
            shiftLeftClickTotem$customDragActive = true;
            cir.setReturnValue(true);
            return;
        }

        if (!event.hasShiftDown()) return;

        Slot slot = getHoveredSlot(event.x(), event.y());
        Inventory inventory = minecraft.player.getInventory();

        // Shift-clicking the offhand totem itself is swallowed, so it stays put instead of being
        // shift-moved elsewhere.
        if (slot != null && slot.container == inventory && slot.getContainerSlot() == 40 && slot.hasItem() && slot.getItem().is(Items.TOTEM_OF_UNDYING)) {
            shiftLeftClickTotem$customDragActive = true;
            cir.setReturnValue(true);
            return;
        }

        if (slot != null && slot.hasItem() && slot.getItem().is(Items.TOTEM_OF_UNDYING)) {
            // With the offhand occupied, hotbar indexes are searched from 0 upward; with 0 and 1
            // filled and 2 empty, button 2 is sent and the totem swaps into hotbar slot 2.
            if (!offhand.isEmpty()) {
                int hotbarSlot = -1;
                for (int i = 0; i < Inventory.getSelectionSize(); i++) {
                    if (inventory.getItem(i).isEmpty()) {
                        hotbarSlot = i;
                        break;
                    }
                }
                // No empty hotbar slot: the click is still consumed, so nothing moves.
                if (hotbarSlot < 0) {
                    shiftLeftClickTotem$customDragActive = true;
                    cir.setReturnValue(true);
                    return;
                }
                shiftLeftClickTotem$customDragActive = true;
                slotClicked(slot, slot.index, hotbarSlot, ContainerInput.SWAP);
            } else {
                shiftLeftClickTotem$customDragActive = true;
                // SWAP with button 40 exchanges the clicked slot with the offhand, which is empty
                // on this path.
                slotClicked(slot, slot.index, 40, ContainerInput.SWAP);
            }
            cir.setReturnValue(true);
            return;
        }

        // Shift is held but no totem is hovered; the double-click is still blocked so the offhand
        // totem is not disturbed.
        if (protectOffhandTotem) {
            shiftLeftClickTotem$customDragActive = true;
            cir.setReturnValue(true);
        }
    }

    /**
     * Repeats the press logic on every drag step, so a shift-drag across several totems moves each
     * one in turn.
     */
    @Inject(method = "mouseDragged", at = @At("HEAD"), cancellable = true)
    private void shiftLeftClickTotem$onMouseDragged(MouseButtonEvent event, double deltaX, double deltaY, CallbackInfoReturnable<Boolean> cir) {
        if (event.button() != 0) return;
        // Without shift, only drags belonging to a consumed gesture are swallowed; other drags
        // reach vanilla.
        if (!event.hasShiftDown()) {
            if (shiftLeftClickTotem$customDragActive) {
                cir.setReturnValue(true);
            }
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        // Consumed without setting the flag, so the following release is passed through.
        if (minecraft.player == null) {
            cir.setReturnValue(true);
            return;
        }
        // Any shift-drag claims the gesture, even over empty slots, so vanilla drag handling never
        // sees it.
        shiftLeftClickTotem$customDragActive = true;

        Inventory inventory = minecraft.player.getInventory();
        Slot slot = getHoveredSlot(event.x(), event.y());

        if (slot != null && slot.container == inventory && slot.getContainerSlot() == 40 && slot.hasItem() && slot.getItem().is(Items.TOTEM_OF_UNDYING)) {
            cir.setReturnValue(true);
            return;
        }

        if (slot != null && slot.hasItem() && slot.getItem().is(Items.TOTEM_OF_UNDYING)) {
            // When the offhand is full and no hotbar slot is empty, the loop sends nothing and the
            // totem stays.
            if (!inventory.getItem(40).isEmpty()) {
                for (int hotbarSlot = 0; hotbarSlot < Inventory.getSelectionSize(); hotbarSlot++) {
                    if (inventory.getItem(hotbarSlot).isEmpty()) {
                        slotClicked(slot, slot.index, hotbarSlot, ContainerInput.SWAP);
                        break;
                    }
                }
            } else {
                slotClicked(slot, slot.index, 40, ContainerInput.SWAP);
            }
        }

        cir.setReturnValue(true);
    }

    /**
     * Swallows only the left release that ends a consumed gesture; clearing the flag lets the next
     * gesture start fresh.
     */
    @Inject(method = "mouseReleased", at = @At("HEAD"), cancellable = true)
    private void shiftLeftClickTotem$onMouseReleased(MouseButtonEvent event, CallbackInfoReturnable<Boolean> cir) {
        if (event.button() != 0) return;
        if (!shiftLeftClickTotem$customDragActive) return;

        shiftLeftClickTotem$customDragActive = false;
        cir.setReturnValue(true);
    }
}
