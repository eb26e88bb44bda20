package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

/** Stands in for the player's inventory: hotbar 0-8, main 9-35, armour 36-39, offhand 40. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[41];

    public static int getSelectionSize() { return 9; }

    public ItemStack getItem(int slot) { return items[slot] == null ? ItemStack.EMPTY : items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
