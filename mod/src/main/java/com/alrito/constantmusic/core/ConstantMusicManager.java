/*
 * Keeps the mod's timer (in seconds) and music frequency in a config store, saving every change
 * and passing an effective frequency to the game's music option through a client or server proxy.
 * An init overload must run before any getter or setter, because fileHandler stays null until
 * then. A registered slider is enabled only while the frequency is FIXED.
 */
package com.alrito.constantmusic.core;

import com.alrito.constantmusic.client.ClientProxy;
import com.alrito.constantmusic.platform.Platform;
import com.alrito.constantmusic.platform.fabric.FabricPlatform;
import com.alrito.constantmusic.server.ServerProxy;
import com.alrito.constantmusic.util.DevTools;
import com.alrito.constantmusic.util.IModProxy;
import com.alrito.constantmusic.util.TranslatableComponentHelper;

import java.io.File;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.MutableComponent;

import org.jetbrains.annotations.NotNull;

public class ConstantMusicManager {
    private boolean isTesting = false; // Used for tests

    private ConfigManager fileHandler;
    private AbstractWidget sliderInstance; // The single timer slider whose active state follows the frequency
    public static int MAX_TIMER = 600;
    /**
     * Instance field, so it is set while SINGLETON is built during class loading, before the
     * constructor body runs.
     */
    private final Platform PLATFORM = createPlatformInstance();
    public static final ConstantMusicManager SINGLETON = new ConstantMusicManager();

    private ConstantMusicManager() {
        DevTools.LOG.info("Creating ConstantMusicManager");
    }

    public void init() {
        init(getDefaultConfigFile());
    }

    public void init(File configFile) {
        // Logging is on only when the constantmusic.logger system property parses as true,
        // ignoring case.
        DevTools.LOG.setLogEnabled(Boolean.parseBoolean(System.getProperty("constantmusic.logger", "false")));

        fileHandler = new ConfigManager(configFile);
        // Each call builds a new ConfigManager, so a second init reloads settings from the file.
        fileHandler.load();
    }

    @NotNull
    private File getDefaultConfigFile() {
        return new File(PLATFORM.getConfigFile().toString());
    }

    /**
     * The flag is set before the setters so their option updates skip the proxy; nothing clears it
     * again.
     */
    public void resetForTesting() {
        isTesting = true;
        setTimer(0);
        setFrequency(MusicFrequency.DEFAULT);
    }
    public void resetForTesting(int timer) {
        isTesting = true;
        setTimer(timer);
        setFrequency(MusicFrequency.DEFAULT);
    }
    public void resetForTesting(int timer, MusicFrequency frequency) {
        isTesting = true;
        setTimer(timer);
        setFrequency(frequency);
    }

    public int getTimer() {
        return fileHandler.getData().timer;
    }

    /**
     * The value is stored as given, with no check against MAX_TIMER or for negatives.
     */
    public void setTimer(int value) {
        fileHandler.getData().timer = value;
        fileHandler.save();
        updateMinecraftOptions();
    }

    public MusicFrequency getFrequency() {
        // valueOf throws IllegalArgumentException if the stored name matches no MusicFrequency
        // constant.
        return MusicFrequency.valueOf(fileHandler.getData().frequency);
    }

    public void setFrequency(MusicFrequency value) {
        fileHandler.getData().frequency = value.name();
        fileHandler.save();
        setSliderActiveState();
        updateMinecraftOptions();
    }

    private void updateMinecraftOptions() {
        // Apply ConstantMusic settings to Minecraft's native music frequency system
        MusicFrequency frequency = getFrequency();
        // The proxy never receives FIXED: timer 0 becomes CONSTANT, and any other timer, such as
        // 90, becomes FREQUENT.
        if (frequency == MusicFrequency.FIXED) {
            // Handle FIXED frequency logic
            if (getTimer() == 0) {
                frequency = MusicFrequency.CONSTANT;
            } else {
                frequency = MusicFrequency.FREQUENT;
            }
        }

        if (!isTesting) {
            IModProxy modProxy;
            // A new proxy is created on each update and chosen by the side this code runs on.
            if (PLATFORM.isClient()) {
                modProxy = new ClientProxy();
            } else {
                modProxy = new ServerProxy();
            }

            modProxy.updateMusicFrequencyOption(frequency.name());
        }

    }

    public static MutableComponent timeDisplayText(Integer value) {
        int minutes = value / 60;
        int seconds = value % 60;
        // For example, 125 gives 2 minutes and 5 seconds and uses the combined key, while 45 gives
        // 0 minutes and falls back to the seconds-only key with 45.
        if (minutes > 0) {
            return TranslatableComponentHelper.translatable("constantmusic.option.minutes_and_seconds", minutes, seconds);
        }
        else {
            return TranslatableComponentHelper.translatable("constantmusic.option.seconds", value);
        }
    }

    public boolean isModLoaded(String modID) {
        return PLATFORM.isModLoaded(modID);
    }

    private Platform createPlatformInstance() {
        return new FabricPlatform();
    }

    public void initializeSlider(AbstractWidget slider) {
        sliderInstance = slider;
        // Applies the current frequency at once, so a slider added while the frequency is FIXED
        // starts enabled.
        setSliderActiveState();
    }

    public void clearSlider() {
        // After this call, frequency changes no longer touch the widget.
        sliderInstance = null;
    }

    /**
     * Updates the active state of the slider based on the music frequency.
     * The slider is only active when the frequency is set to FIXED.
     */
    public void setSliderActiveState() {
        if (sliderInstance != null) {
            sliderInstance.active = getFrequency() == MusicFrequency.FIXED;
        }
    }

    public boolean isTesting() {
        return this.isTesting;
    }
}
