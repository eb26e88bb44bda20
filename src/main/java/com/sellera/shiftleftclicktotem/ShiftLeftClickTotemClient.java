/*
 * Client entry point whose initializer does nothing, leaving all behavior to the mixin.
 */
package com.sellera.shiftleftclicktotem;

import net.fabricmc.api.ClientModInitializer;

public class ShiftLeftClickTotemClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
