// Stand-in for Minecraft's StringRepresentable: a value known by a name, and the codec of an
// enum of them.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return name -> Arrays.stream(values.get())
            .filter(value -> value.getSerializedName().equals(name))
            .findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Unknown name: " + name));
    }
}
