/*
 * Mod entry class NeoForge constructs for the id constantmusic; its constructor starts the common
 * setup of the shared ConstantMusicManager singleton.
 */
package com.alrito.constantmusic.neoforge;

import com.alrito.constantmusic.core.ConstantMusicManager;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("constantmusic")
public class ConstantMusicNeoForge {

    public ConstantMusicNeoForge(IEventBus eventBus) {
        // Run our common setup.
        ConstantMusicManager.SINGLETON.init();
    }
}
