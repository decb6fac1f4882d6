// Stand-in for the launcher's part of Mixin (the class transformer of Fabric Loader or NeoForge,
// which can't be had here): a mixin's handler is called where Mixin would weave it in, if a client
// mixin config that a fabric.mod.json names lists the mixin.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

public final class Weaving {
    /** The mixin's own object, its @Shadow fields taken from the target's. */
    public static Object mixin(Class<?> mixin, Object target) throws ReflectiveOperationException {
        Constructor<?> constructor = mixin.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object woven = constructor.newInstance();
        for (Field field : mixin.getDeclaredFields()) {
            Field shadowed = target.getClass().getDeclaredField(field.getName());
            field.setAccessible(true);
            shadowed.setAccessible(true);
            field.set(woven, shadowed.get(target));
        }
        return woven;
    }

    /** Calls a handler, private as it may be. */
    public static Object call(Object woven, String handler, Object... args) {
        try {
            for (Class<?> type = woven.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals(handler) && listed(type)) {
                        method.setAccessible(true);
                        return method.invoke(woven, args);
                    }
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        throw new NoSuchMethodError("No mixin handler " + handler);
    }

    private static boolean listed(Class<?> mixin) throws IOException {
        for (URL mod : Collections.list(Weaving.class.getClassLoader().getResources("fabric.mod.json"))) {
            for (JsonElement name : read(mod).getAsJsonArray("mixins")) {
                JsonObject config = read(Weaving.class.getResource("/" + name.getAsString()));
                for (JsonElement entry : config.getAsJsonArray("client")) {
                    if (mixin.getName().equals(config.get("package").getAsString() + "." + entry.getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The arguments of a call, as a @ModifyArgs handler gets them. */
    public static Args args(Object... values) {
        return new Args(values) {
            @Override
            public <T> void set(int index, T value) {
                this.values[index] = value;
            }

            @Override
            public void setAll(Object... values) {
                System.arraycopy(values, 0, this.values, 0, values.length);
            }
        };
    }
}
