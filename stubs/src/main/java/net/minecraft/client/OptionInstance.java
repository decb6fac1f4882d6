// Stand-in for Minecraft's OptionInstance: an option's caption, value, allowed values and the
// widget that edits it.
package net.minecraft.client;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.network.chat.Component;

public class OptionInstance<T> {
    private final Component caption;
    private final TooltipSupplier<T> tooltip;
    private final CaptionBasedToString<T> toString;
    private final ValueSet<T> values;
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(String captionKey, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString,
                          ValueSet<T> values, T initialValue, Consumer<T> onValueUpdate) {
        this.caption = Component.translatable(captionKey);
        this.tooltip = tooltip;
        this.toString = toString;
        this.values = values;
        this.value = initialValue;
        this.onValueUpdate = onValueUpdate;
    }

    public static <T> TooltipSupplier<T> noTooltip() {
        return value -> null;
    }

    public static <T> TooltipSupplier<T> cachedConstantTooltip(Component tooltip) {
        return value -> tooltip;
    }

    public T get() {
        return value;
    }

    /** Stores a value that the option's value set accepts and calls the option's listener. */
    public void set(T value) {
        // An invalid value is dropped and the listener runs even when the value is unchanged,
        // unlike Minecraft, which falls back to the initial value and skips unchanged ones.
        values.validateValue(value).ifPresent(valid -> {
            this.value = valid;
            onValueUpdate.accept(valid);
        });
    }

    public AbstractWidget createButton(Options options, int x, int y, int width) {
        return values.createButton(tooltip, options, x, y, width, value -> {}).apply(this);
    }

    private Component message(T value) {
        return toString.toString(caption, value);
    }

    public interface TooltipSupplier<T> {
        Component apply(T value);
    }

    public interface CaptionBasedToString<T> {
        Component toString(Component caption, T value);
    }

    public interface ValueSet<T> {
        Function<OptionInstance<T>, AbstractWidget> createButton(TooltipSupplier<T> tooltip, Options options, int x, int y, int width, Consumer<T> onValueChanged);

        Optional<T> validateValue(T value);

        Codec<T> codec();
    }

    public interface IntRangeBase extends ValueSet<Integer> {
        int minInclusive();

        int maxInclusive();

        boolean applyValueImmediately();
    }

    /** A cycle button through the listed values. */
    public record Enum<T>(List<T> values, Codec<T> codec) implements ValueSet<T> {
        @Override
        public Function<OptionInstance<T>, AbstractWidget> createButton(TooltipSupplier<T> tooltip, Options options, int x, int y, int width, Consumer<T> onValueChanged) {
            // No tooltip is set and options are not saved after a click here, unlike Minecraft's
            // cycle button.
            return instance -> CycleButton.builder(instance::message, instance.get())
                .withValues(values)
                .create(x, y, width, 20, instance.caption, (button, value) -> {
                    instance.set(value);
                    onValueChanged.accept(value);
                });
        }

        @Override
        public Optional<T> validateValue(T value) {
            return values.contains(value) ? Optional.of(value) : Optional.empty();
        }
    }

    /** A slider over a whole-number range; a move sets the option to the value under it. */
    public static class OptionInstanceSliderButton<N> extends AbstractSliderButton {
        private final OptionInstance<N> instance;
        private final IntRangeBase values;
        private final Consumer<N> onValueChanged;

        public OptionInstanceSliderButton(Options options, int x, int y, int width, int height, OptionInstance<N> instance,
                                          IntRangeBase values, TooltipSupplier<N> tooltip, Consumer<N> onValueChanged,
                                          boolean applyValueImmediately) {
            super(x, y, width, height, instance.message(instance.get()),
                ((Integer) instance.get() - values.minInclusive()) / (double) (values.maxInclusive() - values.minInclusive()));
            // applyValueImmediately is ignored here: every move sets the option, while Minecraft
            // with false waits for the slider's release.
            this.instance = instance;
            this.values = values;
            this.onValueChanged = onValueChanged;
        }

        @SuppressWarnings("unchecked")
        private N sliderValue() {
            return (N) Integer.valueOf((int) Math.round(values.minInclusive() + value * (values.maxInclusive() - values.minInclusive())));
        }

        @Override
        protected void updateMessage() {
            setMessage(instance.message(sliderValue()));
        }

        @Override
        protected void applyValue() {
            instance.set(sliderValue());
            onValueChanged.accept(instance.get());
        }
    }
}
