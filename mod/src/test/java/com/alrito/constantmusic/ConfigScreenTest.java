/*
 * Opens the mod's config screen through Mod Menu after a Fabric client launch in a new temporary
 * game folder. It then checks the frequency button, the delay slider, the Done button and the
 * delay option's range. Each test takes the three widgets by child index, in the order
 * ConfigScreen adds them. The tests read and set the settings through the shared
 * ConstantMusicManager singleton.
 */
package com.alrito.constantmusic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.core.MusicFrequency;
import com.alrito.constantmusic.gui.ButtonGenerator;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.sounds.MusicManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenTest {
    @TempDir
    Path gameFolder;
    Minecraft minecraft;
    AbstractWidget frequency, slider, done;

    @BeforeEach
    void openFromModMenu() {
        // Each test gets its own TempDir, so the settings file is written to a new folder every
        // time.
        minecraft = new Minecraft(gameFolder.toFile());
        FabricLoader.getInstance().launch(EnvType.CLIENT);
        // MOD_LIST is set first so that it becomes the parent that Done returns to.
        minecraft.setScreen(Hosts.MOD_LIST);
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        minecraft.setScreen(modMenu.getModConfigScreenFactory().create(minecraft.screen));
        frequency = minecraft.screen.children().get(0);
        slider = minecraft.screen.children().get(1);
        done = minecraft.screen.children().get(2);
    }

    @Test
    void frequencyButtonMovesToTheNextFrequencyAndSavesIt() throws Exception {
        Hosts.click(frequency, 1);
        assertEquals("Music Frequency: Frequent", Hosts.label(frequency));
        assertTrue(Files.readString(gameFolder.resolve("config/constantmusic.json")).contains("\"FREQUENT\""));
    }

    @Test
    void sliderIsActiveOnlyUnderFixed() {
        // Under DEFAULT the slider is inactive, so sliding to 90 is ignored and the timer stays 0.
        assertFalse(slider.active);
        Hosts.slideTo(slider, 90);
        assertEquals(0, ConstantMusicManager.SINGLETON.getTimer());
        // From DEFAULT, the first click gives Frequent and the second gives Fixed, which activates
        // the slider.
        Hosts.click(frequency, 1);
        Hosts.click(frequency, 1);
        assertEquals("Music Frequency: Fixed", Hosts.label(frequency));
        assertTrue(slider.active);
        Hosts.click(frequency, 1);
        assertFalse(slider.active);
    }

    @Test
    void sliderSavesWholeSecondsAndReadsOffSecondsOrMinutes() {
        // Setting FIXED directly also activates the slider, because init registered it with the
        // manager.
        ConstantMusicManager.SINGLETON.setFrequency(MusicFrequency.FIXED);
        Hosts.slideTo(slider, 90);
        assertEquals(90, ConstantMusicManager.SINGLETON.getTimer());
        assertEquals("Delay Between Songs: 1 min 30 s", Hosts.label(slider));
        // 90 s is shown as 1 min 30 s, and under FIXED any nonzero timer sends FREQUENT to
        // Minecraft's option.
        assertEquals(MusicManager.MusicFrequency.FREQUENT, minecraft.options.musicFrequency().get());
        Hosts.slideTo(slider, 45);
        assertEquals("Delay Between Songs: 45 s", Hosts.label(slider));
        Hosts.slideTo(slider, 0);
        assertEquals("Delay Between Songs: OFF", Hosts.label(slider));
    }

    @Test
    void doneReturnsToTheParentAndReleasesTheSlider() {
        Hosts.click(done, 1);
        assertEquals(Hosts.MOD_LIST, minecraft.screen);
        // Done cleared the slider, so FIXED no longer activates the closed screen's widget.
        ConstantMusicManager.SINGLETON.setFrequency(MusicFrequency.FIXED);
        assertFalse(slider.active);
    }

    @Test
    void delayOptionTakesZeroTo600Seconds() {
        OptionInstance<Integer> delay = ButtonGenerator.musicDelaySliderOptionInstance();
        delay.set(600);
        // 601 is outside the range of 0 to 600, and the test expects it to be refused so that the
        // saved 600 remains.
        delay.set(601);
        assertEquals(600, ConstantMusicManager.SINGLETON.getTimer());
        delay.set(0);
        assertEquals(0, ConstantMusicManager.SINGLETON.getTimer());
    }
}
