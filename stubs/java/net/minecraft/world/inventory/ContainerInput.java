package net.minecraft.world.inventory;

/** Stands in for the game's kinds of slot click. */
public enum ContainerInput {
    SWAP
}
