package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the game's menu: the slots a container screen shows. */
public class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    public void addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
    }
}
