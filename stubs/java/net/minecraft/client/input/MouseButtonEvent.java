package net.minecraft.client.input;

/** Stands in for the game's mouse button event. */
public record MouseButtonEvent(double x, double y, int button, boolean hasShiftDown) {
}
