package com.alrito.constantmusic.util;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Helper for creating translatable text components.
 */
public class TranslatableComponentHelper {
    /**
     * Creates a translatable component for the given key.
     *
     * @param key the translation key
     * @return translatable component
     */
    public static MutableComponent translatable(String key) {
        // A call with only a key resolves here, because Java prefers a fixed-arity overload to the
        // varargs one.
        return Component.translatable(key);
    }

    /**
     * Creates a translatable component for the given key and arguments.
     *
     * @param key the translation key
     * @param args the translation arguments
     * @return translatable component
     */
    public static MutableComponent translatable(String key, Object... args) {
        return Component.translatable(key, args);
    }
}
