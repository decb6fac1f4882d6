/*
 * Builds the frequency button, the delay slider and two option instances for the mod's settings.
 * The button and the option instances start from the current value in
 * ConstantMusicManager.SINGLETON and send changes back through setFrequency or setTimer.
 */
package com.alrito.constantmusic.gui;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.core.MusicFrequency;
import com.alrito.constantmusic.util.TranslatableComponentHelper;

import java.util.Arrays;

import net.minecraft.class_2561;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7172;

public class ButtonGenerator {

	private final static String FREQUENCY_LABEL = "options.music_frequency";
	private final static class_2561 MUSIC_FREQUENCY_TOOLTIP = class_2561.method_43471("constantmusic.options.music_frequency.tooltip");

	ButtonGenerator() {}

	public static MusicDelaySlider musicDelaySlider(int x, int y, int width) {
		MusicDelaySlider button = new MusicDelaySlider(x, y, width, 20);
		// Registering the slider at once sets its field_22763 from the current frequency, and it
		// lets later frequency changes made with the button reach it.
		ConstantMusicManager.SINGLETON.initializeSlider(button);
		return button;	
	}

	public static class_5676<MusicFrequency> musicFrequencyButton(int x, int y, int width) {
		return class_5676
			.method_32606(
				MusicFrequency::caption,
				ConstantMusicManager.SINGLETON.getFrequency())
			.method_32624(MusicFrequency.values())
			.method_32617(
				x, y, width, 20,
				TranslatableComponentHelper.translatable(FREQUENCY_LABEL),
				(button, value) -> {
					ConstantMusicManager.SINGLETON.setFrequency(value);
				}
			);
	}

	public static class_7172<Integer> musicDelaySliderOptionInstance() {
		return new class_7172<>(
			"constantmusic.option",
			class_7172.method_42399(),
			(component, value) -> value.equals(0) ?
				class_2561.method_43469("options.generic_value", component, class_5244.field_24333) :
				ConstantMusicManager.timeDisplayText(value),
			new IntRange(0, 600),
			ConstantMusicManager.SINGLETON.getTimer(),
			integer -> ConstantMusicManager.SINGLETON.setTimer(Integer.parseInt(integer.toString())));
	}

	public static class_7172<MusicFrequency> musicFrequencyOptionInstance() {
		return new class_7172<MusicFrequency>(
			FREQUENCY_LABEL,
			class_7172.method_42717(MUSIC_FREQUENCY_TOOLTIP),
			(caption, value) -> value.caption(),
			new class_7172.class_7173<MusicFrequency>(Arrays.asList(MusicFrequency.values()), MusicFrequency.CODEC),
			ConstantMusicManager.SINGLETON.getFrequency(),
			ConstantMusicManager.SINGLETON::setFrequency
		);
	}
}
