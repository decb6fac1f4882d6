package com.alrito.constantmusic.util;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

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
    public static class_5250 translatable(String key) {
        // A call with only a key resolves here, because Java prefers a fixed-arity overload to the
        // varargs one.
        return class_2561.method_43471(key);
    }

    /**
     * Creates a translatable component for the given key and arguments.
     *
     * @param key the translation key
     * @param args the translation arguments
     * @return translatable component
     */
    public static class_5250 translatable(String key, Object... args) {
        return class_2561.method_43469(key, args);
    }
}
