package com.alrito.constantmusic.gui;

import com.alrito.constantmusic.core.ConstantMusicManager;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Slider for the delay between songs, in whole seconds from 0 to MAX_TIMER.
 */
public class MusicDelaySlider extends AbstractSliderButton {

    public MusicDelaySlider(int x, int y, int width, int height) {
        super(x, y, width, height, Component.empty(), (double) ConstantMusicManager.SINGLETON.getTimer() / ConstantMusicManager.MAX_TIMER);
        updateMessage();
    }

    private int seconds() {
        return (int) Math.round(value * ConstantMusicManager.MAX_TIMER);
    }

    /**
     * Reads as the delay option in ButtonGenerator: Off at 0, else the time.
     */
    @Override
    protected void updateMessage() {
        setMessage(seconds() == 0 ?
            Component.translatable("options.generic_value", Component.translatable("constantmusic.option"), CommonComponents.OPTION_OFF)
            : ConstantMusicManager.timeDisplayText(seconds()));
    }

    @Override
    protected void applyValue() {
        ConstantMusicManager.SINGLETON.setTimer(seconds());
    }
}
