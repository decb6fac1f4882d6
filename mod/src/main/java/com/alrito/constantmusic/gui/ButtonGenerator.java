/*
 * Builds the mod's music frequency and music delay controls in two forms: standalone widgets for a
 * custom screen, and OptionInstance objects for option lists. Each control takes its starting
 * value from ConstantMusicManager.SINGLETON at creation, and the cycle button and both option
 * instances send user changes back through the manager's setters, so the manager holds the shared
 * state. The delay slider is also registered with the manager so that ConfigScreen can clear it on
 * close.
 */
package com.alrito.constantmusic.gui;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.core.MusicFrequency;
import com.alrito.constantmusic.util.TranslatableComponentHelper;

import java.util.Arrays;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ButtonGenerator {
    private static final String FREQUENCY_LABEL = "options.music_frequency";
    private static final Component MUSIC_FREQUENCY_TOOLTIP = Component.translatable("constantmusic.options.music_frequency.tooltip");

    ButtonGenerator() {
    }

    public static MusicDelaySlider musicDelaySlider(int x, int y, int width) {
        MusicDelaySlider button = new MusicDelaySlider(x, y, width, 20);
        // Registers the new slider with the manager, which ConfigScreen.onClose undoes with
        // clearSlider.
        ConstantMusicManager.SINGLETON.initializeSlider(button);
        return button;
    }

    public static CycleButton<MusicFrequency> musicFrequencyButton(int x, int y, int width) {
        // The initial value is read once here, so a button built earlier does not follow later
        // changes made elsewhere.
        return CycleButton.builder(MusicFrequency::caption, ConstantMusicManager.SINGLETON.getFrequency())
            .withValues(MusicFrequency.values())
            .create(
                x, y,
                width, 20,
                TranslatableComponentHelper.translatable(FREQUENCY_LABEL),
                (button, value) -> ConstantMusicManager.SINGLETON.setFrequency(value)
            );
    }

    public static OptionInstance<Integer> musicDelaySliderOptionInstance() {
        return new OptionInstance<>(
            "constantmusic.option",
            OptionInstance.noTooltip(),
            (component, value) -> value.equals(0) ?
                Component.translatable("options.generic_value", component, CommonComponents.OPTION_OFF)
                : ConstantMusicManager.timeDisplayText(value),
            new IntRange(0, ConstantMusicManager.MAX_TIMER),
            ConstantMusicManager.SINGLETON.getTimer(),
            ConstantMusicManager.SINGLETON::setTimer
        );
    }

    public static OptionInstance<MusicFrequency> musicFrequencyOptionInstance() {
        // The caption function ignores the option label and shows only the frequency's own
        // caption, while CODEC lets the enum value be serialized.
        return new OptionInstance<>(
            FREQUENCY_LABEL,
            OptionInstance.cachedConstantTooltip(MUSIC_FREQUENCY_TOOLTIP),
            (caption, value) -> value.caption(),
            new OptionInstance.Enum<>(Arrays.asList(MusicFrequency.values()), MusicFrequency.CODEC),
            ConstantMusicManager.SINGLETON.getFrequency(),
            ConstantMusicManager.SINGLETON::setFrequency
        );
    }
}
