// Stand-in for Minecraft's MutableComponent. Its text is the key looked up in the English
// language file of the key's first part (assets/<part>/lang/en_us.json on the class path), then in
// Minecraft's own, then the key itself; Component arguments are resolved the same way.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MutableComponent implements Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        Object text = language(key.split("\\.")[0]).get(key);
        if (text == null) {
            text = language("minecraft").get(key);
        }
        String pattern = text == null ? key : text.toString();
        return args.length == 0 ? pattern : String.format(pattern,
            Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray());
    }

    private static Map<?, ?> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, name -> {
            InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + name + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        });
    }
}
