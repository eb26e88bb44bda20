package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;

/** Stands in for the game's client player: only its inventory. */
public class LocalPlayer {
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() { return inventory; }
}
