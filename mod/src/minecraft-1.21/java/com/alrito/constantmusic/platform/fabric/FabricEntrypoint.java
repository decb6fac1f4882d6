package com.alrito.constantmusic.platform.fabric;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.core.JukeboxTrackerUtility;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;

/**
 * Fabric mod entrypoint implementation.
 */
public class FabricEntrypoint implements ModInitializer, ClientModInitializer {
    /**
     * Common initialization hook.
     *
     * <p>Initializes the shared manager.
     */
    @Override
    public void onInitialize() {
        ConstantMusicManager.SINGLETON.init();
    }

    /**
     * Client-side initialization hook.
     *
     * <p>Registers jukebox tracking events and initializes the shared manager.
     */
    @Override
    public void onInitializeClient() {
        // On a client both hooks run, so init() is reached twice and must cope with being called
        // again.
        ConstantMusicManager.SINGLETON.init();
        // Positions from the previous world are dropped whenever the client world changes.
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.register((mc, world) -> JukeboxTrackerUtility.clearJukeboxes());
        // Jukebox range is rechecked at the end of every client tick.
        ClientTickEvents.END_CLIENT_TICK.register((mc) -> JukeboxTrackerUtility.checkJukeboxesInRange(mc));
    }
}
