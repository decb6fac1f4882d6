package com.alrito.constantmusic.gui;

import com.mojang.serialization.Codec;
import com.alrito.constantmusic.core.ConstantMusicManager;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_315;
import net.minecraft.class_339;
import net.minecraft.class_7172;

import org.jetbrains.annotations.NotNull;

/**
 * Whole-number slider range, with both bounds inclusive; the two-argument constructor applies
 * changes immediately.
 */
public record IntRange(int minInclusive, int maxInclusive, boolean applyValueImmediately) implements class_7172.class_7275 {
    public IntRange(int minInclusive, int maxInclusive) {
        this(minInclusive, maxInclusive, true);
    }

    @Override
    public Function<class_7172<Integer>, class_339> method_41756(class_7172.class_7277<Integer> tooltip, class_315 options, int x, int y, int width, Consumer<Integer> onValueChanged) {
        return instance -> {
            // Each slider built here registers itself with the manager and replaces any slider
            // registered before.
            class_7172.class_7175<Integer> button = new class_7172.class_7175<>(options, x, y, width, 20, instance, this, tooltip, onValueChanged, this.comp_2661());
            ConstantMusicManager.SINGLETON.initializeSlider(button);
            return button;
        };
    }

    /**
     * Returns empty for values outside minInclusive..maxInclusive, so 601 is rejected with bounds
     * 0..600.
     */
    public @NotNull Optional<Integer> validateValue(Integer value) {
        return value.compareTo(this.minInclusive) >= 0 && value.compareTo(this.maxInclusive) <= 0 ?
            Optional.of(value) : Optional.empty();
    }

    @Override
    public @NotNull Codec<Integer> comp_675() {
        return Codec.intRange(this.minInclusive, this.maxInclusive + 1);
    }

    @Override
    public int comp_593() {
        return minInclusive;
    }

    @Override
    public int comp_594() {
        return maxInclusive;
    }

    @Override
    public boolean comp_2661() {
        return applyValueImmediately;
    }

    @Override
    public @NotNull Optional method_41758(final Object o) {
        // The cast throws ClassCastException for any non-Integer argument.
        return validateValue((Integer) o);
    }
}
