/*
 * Holds the mod's saved settings, a timer in seconds and a frequency name, behind one shared
 * instance backed by a ConfigManager. init must run first, because every getter and setter reads
 * fileHandler's data. Each setter saves the file and then sends a frequency name to a client or
 * server proxy, unless testing mode is on. A registered slider has field_22763 set from the
 * current frequency when it is registered and on every frequency change.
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

import net.minecraft.class_339;
import net.minecraft.class_5250;

import org.jetbrains.annotations.NotNull;

public class ConstantMusicManager {

    public static int MAX_TIMER = 600;
    private final Platform PLATFORM = createPlatformInstance();
    public static final ConstantMusicManager SINGLETON = new ConstantMusicManager();
    private boolean isTesting = false;
    private ConfigManager fileHandler;
    private class_339 sliderInstance;

    private ConstantMusicManager() {
        DevTools.LOG.info("Creating ConstantMusicManager");
    }

    public void init() {
        init(getDefaultConfigFile());
    }

    public void init(File file) {
        // Logging is on only when the system property constantmusic.logger parses as true; when
        // the property is absent it stays off.
        DevTools.LOG.setLogEnabled(Boolean.parseBoolean(System.getProperty("constantmusic.logger", "false")));
        fileHandler = new ConfigManager(file);
        this.fileHandler.load();
    }

    @NotNull
    private File getDefaultConfigFile() {
        return new File(PLATFORM.getConfigFile().toString());
    }

    public void resetForTesting() {
        // isTesting is set before the setters run, so they save the file but skip the proxy call;
        // nothing here sets it back to false.
        isTesting = true;
        setTimer(0);
        setFrequency(MusicFrequency.DEFAULT);
    }

    public void resetForTesting(int defaultTimer) {
        isTesting = true;
        setTimer(defaultTimer);
        setFrequency(MusicFrequency.DEFAULT);
    }

    public void resetForTesting(int defaultTimer, MusicFrequency defaultFrequency) {
        isTesting = true;
        setTimer(defaultTimer);
        setFrequency(defaultFrequency);
    }

    public int getTimer() {
        return fileHandler.getData().timer;
    }

    public void setTimer(int value) {
        fileHandler.getData().timer = value;
        fileHandler.save();
        updateMinecraftOptions();
    }

    public MusicFrequency getFrequency() {
        // The stored name must match a MusicFrequency constant, or valueOf throws.
        return MusicFrequency.valueOf(fileHandler.getData().frequency);
    }

    public void setFrequency(MusicFrequency value) {
        fileHandler.getData().frequency = value.name();
        fileHandler.save();
        setSliderActiveState();
        updateMinecraftOptions();
    }

    private void updateMinecraftOptions() {
        MusicFrequency frequency = getFrequency();
        // FIXED is mapped to CONSTANT when the timer is 0 and to FREQUENT otherwise. The proxy
        // therefore only ever receives one of the other three names, which ClientProxy then looks
        // up with the vanilla MusicManager.MusicFrequency.valueOf.
        if(frequency == MusicFrequency.FIXED) {
            if(getTimer() == 0) {
                // We have a Music Fequency of 'Fixed' with a timer of 0 seconds (i.e.: seamless).
                // This means we have the same effect as 'Constant'.
                frequency = MusicFrequency.CONSTANT;
            }
            else {
                // We have a Music Fequency of 'Fixed' with a timer of >0 seconds.
                // This means we have the same effect as 'Frequent'.
                frequency = MusicFrequency.FREQUENT;
            }
        }
        if(isTesting == false) {
            // The proxy is chosen again on every call from PLATFORM.isClient().
            IModProxy proxy = PLATFORM.isClient() ? new ClientProxy() : new ServerProxy();
            proxy.updateMusicFrequencyOption(frequency.name());
        }
    }

    public static class_5250 timeDisplayText(Integer value) {
        // For example, 75 gives minutes 1 and seconds 15 under the minutes_and_seconds key. 45
        // gives minutes 0, so the seconds key gets the whole value.
        int minutes = value / 60;
        int seconds = value % 60;
        if (minutes > 0) {
            return TranslatableComponentHelper.translatable("constantmusic.option.minutes_and_seconds", minutes, seconds);
        } else {
            return TranslatableComponentHelper.translatable("constantmusic.option.seconds", value);
        }
    }

    public boolean isModLoaded(String modId) {
        return PLATFORM.isModLoaded(modId);
    }

    private Platform createPlatformInstance() {
        return new FabricPlatform();
    }

    public void initializeSlider(class_339 sliderInstance) {
        // The slider is kept so that later setFrequency calls can update it; ConfigScreen drops it
        // through clearSlider when the screen closes.
        this.sliderInstance = sliderInstance;
        setSliderActiveState();
    }

    public void clearSlider() {
        this.sliderInstance = null;
    }

    public void setSliderActiveState() {
        if(this.sliderInstance != null) {
            this.sliderInstance.field_22763 = getFrequency() == MusicFrequency.FIXED;
        }
    }

    public boolean isTesting() {
        return isTesting;
    }
}
