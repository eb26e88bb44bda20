package net.fabricmc.api;

/** Stands in for Fabric's client entrypoint type. */
public interface ClientModInitializer {
    void onInitializeClient();
}
