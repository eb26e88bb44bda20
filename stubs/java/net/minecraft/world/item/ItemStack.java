package net.minecraft.world.item;

/** Stands in for the game's item stack; the empty stack holds no item. */
public record ItemStack(Items item) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public boolean is(Items other) { return item == other; }

    public boolean isEmpty() { return item == null; }
}
