/*
 * Builds a new ConfigScreen from the mod list screen whenever NeoForge asks this factory for a
 * config screen.
 */
package com.alrito.constantmusic;

import com.alrito.constantmusic.gui.ConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.jetbrains.annotations.NotNull;

public class ClientConfigHelper implements IConfigScreenFactory {

    @Override
    public Screen createScreen(ModContainer container, Screen modListScreen) {
        return new ConfigScreen(modListScreen);
    }

    /**
     * Both overloads ignore their first argument and build the same screen, so the result is
     * identical whichever one is called.
     */
    @Override
    public @NotNull Screen createScreen(@NotNull Minecraft minecraft, @NotNull Screen modListScreen) {
        return new ConfigScreen(modListScreen);
    }
}
