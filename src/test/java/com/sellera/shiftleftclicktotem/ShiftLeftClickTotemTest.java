/*
 * Plays scripted events through Minecraft.play after Knot.launch has woven the mixins, and
 * compares the printed list: each click, double, drag or release answer in event order, then the
 * inventory slots holding a totem. "click n" hovers menu slot n, so "click 0" reaches inventory
 * slot 9, since play adds slots 9-35 first.
 */
package com.sellera.shiftleftclicktotem;

import static org.junit.Assert.assertEquals;

import net.fabricmc.loader.Knot;
import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

/** Plays each gesture on the game stand-in through the woven mixin. */
public class ShiftLeftClickTotemTest {
    /**
     * Runs once for the class, so the transformer is installed before play first loads the screen
     * class it weaves.
     */
    @BeforeClass
    public static void launch() {
        Knot.launch();
    }

    private static void expect(String result, String... events) {
        assertEquals(result, Minecraft.getInstance().play(events));
    }

    @Test
    public void shiftClickMovesTotemToOffhandThenHotbar() {
        expect("[true, true, 0, 1, 40]", "totem 9", "totem 10", "totem 0", "click 0 shift", "click 1 shift");
    }

    @Test
    public void claimedGestureIsSwallowedToItsRelease() {
        expect("[false, false, true, true, false, 40]", "totem 9", "click 0", "click 1 shift", "click 0 shift",
                "release 0", "release 0");
    }

    @Test
    public void offhandTotemIsGuarded() {
        // "click 36 shift" sets x to 18 * 36 + 9 = 657, and 657 / 18 gives menu slot 36, the
        // offhand slot 40.
        expect("[true, true, 40]", "totem 40", "click 36 shift", "double 0");
    }

    @Test
    public void shiftDragMovesEachTotem() {
        expect("[false, true, true, true, 0, 40]", "totem 9", "totem 10", "drag 2", "drag 0 shift", "drag 1 shift",
                "drag 2");
    }
}
