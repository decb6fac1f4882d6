package com.alrito.constantmusic.platform.fabric;

import com.alrito.constantmusic.gui.ConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Integrates Constant Music with Mod Menu on Fabric.
 */
@Environment(EnvType.CLIENT)
public class FabricModMenuIntegration implements ModMenuApi {
    /**
     * Returns the configuration screen factory used by Mod Menu.
     *
     * @return config screen factory
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each time Mod Menu opens the config, a new ConfigScreen is built from the parent screen
        // it passes.
        return ConfigScreen::new;
    }
}
