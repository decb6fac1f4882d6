/*
 * Supplies NeoForge with a factory that builds this mod's ConfigScreen, handing it the mod list
 * screen it was opened from.
 */
package com.alrito.constantmusic.platform.neoforge;

import com.alrito.constantmusic.gui.ConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class NeoforgeConfigHelper implements IConfigScreenFactory {
    
    @Override
    public Screen createScreen(Minecraft container, Screen modListScreen) 
    {
        // The Minecraft instance goes unused; only the calling screen is passed on.
        return new ConfigScreen(modListScreen);
    }    
}
