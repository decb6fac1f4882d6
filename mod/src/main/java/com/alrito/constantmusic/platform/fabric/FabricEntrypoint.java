/*
 * Fabric entry point for common and client startup, each loading the shared settings, so a client
 * may load them twice. On the client it also forgets tracked jukeboxes whenever the level changes
 * and checks jukebox range at the end of every tick.
 */
package com.alrito.constantmusic.platform.fabric;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.core.JukeboxTrackerUtility;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLevelEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class FabricEntrypoint implements ModInitializer, ClientModInitializer {

    @Override
    public void onInitialize() {
        ConstantMusicManager.SINGLETON.init();
    }

    @Override
    public void onInitializeClient() {
        ConstantMusicManager.SINGLETON.init();
        ClientLevelEvents.AFTER_CLIENT_LEVEL_CHANGE.register((client, world) ->
                JukeboxTrackerUtility.clearJukeboxes()
        );
        ClientTickEvents.END_CLIENT_TICK.register(client ->
                JukeboxTrackerUtility.checkJukeboxesInRange(client)
        );
    }
}
