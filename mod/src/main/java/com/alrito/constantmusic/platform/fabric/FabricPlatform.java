/*
 * Answers the Platform questions from Fabric Loader's singleton: where the config file goes,
 * whether it runs on a client, and whether a mod is present.
 */
package com.alrito.constantmusic.platform.fabric;

import com.alrito.constantmusic.platform.Platform;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Platform answers through Fabric Loader.
 */
public class FabricPlatform implements Platform {
    @Override
    public Path getConfigFile() {
        // The test reads this file as config/constantmusic.json under the game folder.
        return FabricLoader.getInstance().getConfigDir().resolve("constantmusic.json");
    }

    @Override
    public boolean isClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }
}
