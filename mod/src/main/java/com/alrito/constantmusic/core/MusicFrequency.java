/*
 * Defines the four music frequency choices, each with a translated caption and a serialized name,
 * and works out how many ticks to wait before the next song. getNextSongDelay caps a track's own
 * delay range at a ceiling set for each choice. FIXED takes its ceiling from the timer saved in
 * ConstantMusicManager, so that manager must be initialized before FIXED is asked for a delay.
 */
package com.alrito.constantmusic.core;

import com.mojang.serialization.Codec;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;
import net.minecraft.sounds.Music;
import net.minecraft.util.RandomSource;

import org.jetbrains.annotations.NotNull;

public enum MusicFrequency implements StringRepresentable {
	DEFAULT("DEFAULT", "options.music_frequency.default", 20),
	FREQUENT("FREQUENT", "options.music_frequency.frequent", 10),
	FIXED("FIXED", "constantmusic.options.music_frequency.fixed", 0),
	CONSTANT("CONSTANT", "options.music_frequency.constant", 0);

	public static final Codec<MusicFrequency> CODEC = StringRepresentable.fromEnum(MusicFrequency::values);
	private final String name;
	private final int maxFrequency;
	private final Component caption;
	
	private MusicFrequency(final String name, final String caption, final int maxFrequencyMinutes) {
		this.name = name;
		// Minutes become ticks at 20 per second: DEFAULT's 20 gives 24000 and FREQUENT's 10 gives
		// 12000.
		this.maxFrequency = 20 * 60 * maxFrequencyMinutes;
		this.caption = Component.translatable(caption);
	}

	private int getMaxFrequency() {
		// If we are using the 'Fixed' frequency,
		// the timer is stored in seconds, so convert it to ticks.
		if(this == FIXED) {
			return ConstantMusicManager.SINGLETON.getTimer() * 20;
		}
		// Otherwise use the generic option.
		return this.maxFrequency;
	}

	public int getNextSongDelay(Music music, RandomSource random) {
		int maxAllowed = this.getMaxFrequency();
		if (music == null) {
			return maxAllowed;
		} else {
			if(this == CONSTANT) {
				return 100;
			}
			else {
				// Both bounds are clamped to the ceiling. For example, FREQUENT with a 6000–24000
				// track delay draws from 6000–12000, and FIXED with timer 0 clamps both bounds to
				// 0.
				int minFrequency = Math.min(music.minDelay(), maxAllowed);
				int maxFrequency = Math.min(music.maxDelay(), maxAllowed);
				return Mth.nextInt(random, minFrequency, maxFrequency);
			}
		}
	}

	public Component caption() {
		return this.caption;
	}

	@Override
	public @NotNull String getSerializedName() {
		return this.name;
	}
}
