// Stand-in for DataFixerUpper's Codec: reads a value from its saved text.
package com.mojang.serialization;

public interface Codec<A> {
    A parse(String text);

    /** Whole numbers from min to max, both included. */
    static Codec<Integer> intRange(int min, int max) {
        return text -> {
            int value = Integer.parseInt(text);
            if (value < min || value > max) {
                throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
            }
            return value;
        };
    }
}
