// Stand-in for Minecraft's CycleButton: a click moves to the next value and calls its listener;
// its label reads "caption: value".
package net.minecraft.client.gui.components;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Component caption;
    private final Function<T, Component> valueStringifier;
    private final List<T> values;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, int width, int height, Component caption, Function<T, Component> valueStringifier,
                        List<T> values, T value, OnValueChange<T> onValueChange) {
        super(x, y, width, height, null);
        this.caption = caption;
        this.valueStringifier = valueStringifier;
        this.values = values;
        this.onValueChange = onValueChange;
        this.index = values.indexOf(value);
        updateMessage();
    }

    public static <T> Builder<T> builder(Function<T, Component> valueStringifier, T initialValue) {
        return new Builder<>(valueStringifier, initialValue);
    }

    public T getValue() {
        return values.get(index);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Every click steps forward, wrapping from the last value to the first (of three values,
        // index 2 goes to 0), unlike Minecraft, where a shift-click steps back.
        index = (index + 1) % values.size();
        updateMessage();
        onValueChange.onValueChange(this, getValue());
    }

    private void updateMessage() {
        setMessage(Component.translatable("options.generic_value", caption, valueStringifier.apply(getValue())));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueStringifier;
        private final T initialValue;
        private List<T> values;

        private Builder(Function<T, Component> valueStringifier, T initialValue) {
            this.valueStringifier = valueStringifier;
            this.initialValue = initialValue;
        }

        @SafeVarargs
        public final Builder<T> withValues(T... values) {
            return withValues(Arrays.asList(values));
        }

        public Builder<T> withValues(List<T> values) {
            this.values = values;
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component caption, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, caption, valueStringifier, values, initialValue, onValueChange);
        }
    }
}
