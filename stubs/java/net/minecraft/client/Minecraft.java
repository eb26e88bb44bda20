package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

/** Stands in for the game client, and plays events on its inventory screen. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;

    public static Minecraft getInstance() { return INSTANCE; }

    /** Plays the README's events; returns the screen's answers, then the inventory slots holding a totem. */
    public String play(String... events) {
        // A fresh player on each call keeps tests apart; the game's client has no play method and
        // sets player only while in a world.
        player = new LocalPlayer();
        Inventory inventory = player.getInventory();
        AbstractContainerMenu menu = new AbstractContainerMenu();
        for (int i = 9; i < 36; i++) menu.addSlot(new Slot(inventory, i));
        for (int i = 0; i < 9; i++) menu.addSlot(new Slot(inventory, i));
        menu.addSlot(new Slot(inventory, 40));
        AbstractContainerScreen<AbstractContainerMenu> screen = new AbstractContainerScreen<>(menu);
        List<Object> results = new ArrayList<>();
        for (String event : events) {
            String[] words = event.split(" ");
            int n = Integer.parseInt(words[1]);
            MouseButtonEvent mouse = new MouseButtonEvent(18 * n + 9, 9, 0, event.endsWith(" shift"));
            switch (words[0]) {
                case "totem" -> inventory.setItem(n, new ItemStack(Items.TOTEM_OF_UNDYING));
                case "click" -> results.add(screen.mouseClicked(mouse, false));
                case "double" -> results.add(screen.mouseClicked(mouse, true));
                case "drag" -> results.add(screen.mouseDragged(mouse, 0, 0));
                case "release" -> results.add(screen.mouseReleased(mouse));
                default -> throw new IllegalArgumentException(event);
            }
        }
        for (int i = 0; i < 41; i++) {
            if (inventory.getItem(i).is(Items.TOTEM_OF_UNDYING)) results.add(i);
        }
        return results.toString();
    }
}
