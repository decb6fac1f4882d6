// Stand-in for NeoForge's config screen factory: the mod list asks the container form, which
// hands on to the Minecraft form.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public interface IConfigScreenFactory {
    default Screen createScreen(ModContainer container, Screen modListScreen) {
        return createScreen(Minecraft.getInstance(), modListScreen);
    }

    default Screen createScreen(Minecraft minecraft, Screen modListScreen) {
        throw new UnsupportedOperationException("No config screen");
    }
}
