/*
 * Supplies NeoForge's config screen factory, building a new ConfigScreen on each call and handing
 * it the mod list screen the request came from.
 */
package com.alrito.constantmusic.neoforge;

import com.alrito.constantmusic.gui.ConfigScreen;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class ClientConfigHelper implements IConfigScreenFactory {
    @Override
    public Screen createScreen(ModContainer container, Screen modListScreen) {
        return new ConfigScreen(modListScreen);
    }
}
