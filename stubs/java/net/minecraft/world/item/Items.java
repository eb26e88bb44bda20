package net.minecraft.world.item;

/** Stands in for the game's item registry. */
public enum Items {
    TOTEM_OF_UNDYING
}
