/*
 * Provides a whole-number slider range for option screens, where each slider it builds is
 * registered with the music manager. The record's bounds drive validateValue and the codec.
 * createButton returns a factory, and each time it runs on an option instance it builds a slider
 * and passes it to ConstantMusicManager.SINGLETON.
 */
package com.alrito.constantmusic.gui;

import com.mojang.serialization.Codec;
import com.alrito.constantmusic.core.ConstantMusicManager;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.OptionInstance;

import org.jetbrains.annotations.NotNull;

/**
 * Whole-number slider range, with both bounds inclusive; the two-argument constructor applies
 * changes immediately.
 */
public record IntRange(int minInclusive, int maxInclusive, boolean applyValueImmediately) implements OptionInstance.IntRangeBase {
    public IntRange(int minInclusive, int maxInclusive) {
        this(minInclusive, maxInclusive, true);
    }

    @Override
    public Function<OptionInstance<Integer>, AbstractWidget> createButton(OptionInstance.TooltipSupplier<Integer> tooltip, Options options, int x, int y, int width, Consumer<Integer> onValueChanged) {
        // The function captures x, y, width, tooltip and onValueChanged from this call and builds
        // a new slider each time it is applied.
        return instance -> {
            // Each slider built here registers itself with the manager and replaces any slider
            // registered before.
            OptionInstance.OptionInstanceSliderButton<Integer> button = new OptionInstance.OptionInstanceSliderButton<>(options, x, y, width, 20, instance, this, tooltip, onValueChanged, this.applyValueImmediately());
            ConstantMusicManager.SINGLETON.initializeSlider(button);
            return button;
        };
    }

    /**
     * Returns empty for values outside minInclusive..maxInclusive, so 601 is rejected with bounds
     * 0..600.
     */
    public @NotNull Optional<Integer> validateValue(Integer value) {
        // A null value throws NullPointerException here, because compareTo is called on it.
        return value.compareTo(this.minInclusive) >= 0 && value.compareTo(this.maxInclusive) <= 0 ?
            Optional.of(value) : Optional.empty();
    }

    @Override
    public @NotNull Codec<Integer> codec() {
        return Codec.intRange(this.minInclusive, this.maxInclusive + 1);
    }

    @Override
    public int minInclusive() {
        return minInclusive;
    }

    @Override
    public int maxInclusive() {
        return maxInclusive;
    }

    /**
     * This flag is passed to every slider built by createButton.
     */
    @Override
    public boolean applyValueImmediately() {
        return applyValueImmediately;
    }
}
