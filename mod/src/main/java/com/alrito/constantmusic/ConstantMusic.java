/*
 * Mod entry point whose constructor initializes the shared music manager singleton.
 */
package com.alrito.constantmusic;

import com.alrito.constantmusic.core.ConstantMusicManager;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("constantmusic")
public class ConstantMusic {


    public ConstantMusic(IEventBus eventBus) {
        // Runs when the mod loader constructs this class.
        ConstantMusicManager.SINGLETON.init();
    }
}
