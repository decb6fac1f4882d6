/*
 * Opens a Sound options screen built from the mod's mixin class, whose addOptions passes the
 * vanilla music frequency and music toast row through the mixin's modifyAddSmallArgs handler as
 * Mixin would. Tests check the widgets this yields, that other rows pass untouched, and that
 * closing returns to the mod list and stops the delay slider from following the frequency setting.
 */
package com.alrito.constantmusic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.core.MusicFrequency;
import com.alrito.constantmusic.mixin.SoundOptionsScreenMixin;

import host.Weaving;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

class SoundOptionsTest {
    @TempDir
    Path gameFolder;
    Minecraft minecraft;
    SoundOptionsScreenMixin screen;

    /** The Sound options screen as Mixin weaves it: each row vanilla adds goes through the handler. */
    @BeforeEach
    void open() {
        minecraft = new Minecraft(gameFolder.toFile());
        FabricLoader.getInstance().launch(EnvType.CLIENT);
        // The mod list is opened first and given as parent, so onClose has a screen to return to.
        minecraft.setScreen(Hosts.MOD_LIST);
        screen = new SoundOptionsScreenMixin(Hosts.MOD_LIST, minecraft.options, Component.literal("Sound")) {
            @Override
            protected void addOptions() {
                list.addSmall(row(options.musicFrequency(), options.musicToast()));
            }
        };
        minecraft.setScreen(screen);
    }

    OptionInstance<?>[] row(OptionInstance<?>... options) {
        // The cast makes the whole array one argument, matching addSmall's single varargs
        // parameter, instead of spreading it over several.
        Args args = Weaving.args((Object) options);
        Weaving.call(screen, "modifyAddSmallArgs", args);
        // Returns argument 0 as the handler left it, replaced or not.
        return args.get(0);
    }

    @Test
    void musicToastRowBecomesTheModsControlsThenTheToast() {
        List<AbstractWidget> widgets = screen.children();
        assertEquals(List.of("Music Frequency: Default", "Delay Between Songs: OFF", "Music Toast: ON"),
            widgets.stream().map(Hosts::label).toList());
        Hosts.click(widgets.get(0), 1);
        assertEquals(MusicFrequency.FREQUENT, ConstantMusicManager.SINGLETON.getFrequency());
    }

    @Test
    void otherRowsPassUnchanged() {
        OptionInstance<?>[] other = {minecraft.options.musicToast(), minecraft.options.musicFrequency()};
        assertSame(other, row(other));
    }

    @Test
    void closingReturnsAndReleasesTheSlider() {
        AbstractWidget slider = screen.children().get(1);
        // The delay slider is off while the frequency is DEFAULT and comes on for FIXED.
        assertFalse(slider.active);
        ConstantMusicManager.SINGLETON.setFrequency(MusicFrequency.FIXED);
        assertTrue(slider.active);
        screen.onClose();
        assertEquals(Hosts.MOD_LIST, minecraft.screen);
        ConstantMusicManager.SINGLETON.setFrequency(MusicFrequency.DEFAULT);
        // After closing, setting DEFAULT again leaves it active: the screen no longer reacts to
        // the setting.
        assertTrue(slider.active);
    }
}
