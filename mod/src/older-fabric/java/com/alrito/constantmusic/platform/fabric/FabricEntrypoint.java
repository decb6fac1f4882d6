/*
 * Hooks the mod into Fabric's client lifecycle: after the shared init, the jukebox tracker is
 * cleared on every client level change and polled at the end of every client tick.
 */
package com.alrito.constantmusic.platform.fabric;

import com.alrito.constantmusic.ConstantMusic;
import com.alrito.constantmusic.util.JukeboxTrackerUtility;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLevelEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class FabricEntrypoint implements ModInitializer, ClientModInitializer {
    /**
     * Does nothing; all setup happens in the client entrypoint.
     */
    @Override
    public void onInitialize() {}

    @Override
    public void onInitializeClient() {
        // Runs before the listeners below are registered, so neither handler can fire ahead of the
        // mod's own init.
        ConstantMusic.init();

        // Clear jukeboxes when the client level changes (e.g. world leave)
        ClientLevelEvents.AFTER_CLIENT_LEVEL_CHANGE.register((client, world) ->
                JukeboxTrackerUtility.clearJukeboxes());

        // Tick event for jukebox detection
        ClientTickEvents.END_CLIENT_TICK.register(JukeboxTrackerUtility::checkJukeboxesInRange);
    }
}
