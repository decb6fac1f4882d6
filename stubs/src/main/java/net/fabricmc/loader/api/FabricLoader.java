// Stand-in for Fabric Loader: its mods are the fabric.mod.json files on the class path; the
// config folder is the client's game folder's config folder.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<ModJson> mods = new ArrayList<>();
    private EnvType environmentType = EnvType.CLIENT;

    private record ModJson(String id, Map<String, List<String>> entrypoints) {
    }

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new Gson().fromJson(reader, ModJson.class));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The launcher's part: runs every mod's main entrypoints, then on a client its client ones. */
    public void launch(EnvType environmentType) {
        this.environmentType = environmentType;
        getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (environmentType == EnvType.CLIENT) {
            getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    public Path getConfigDir() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("config");
    }

    /**
     * Only mods from fabric.mod.json files count here, so ids such as minecraft or fabricloader
     * are not loaded, unlike Fabric Loader, which also lists its built-in mods.
     */
    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> mod.id().equals(id));
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (ModJson mod : mods) {
            for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
                try {
                    // Only plain class names are accepted here, unlike Fabric Loader, which also
                    // takes Class::field and Class::method references.
                    entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }
}
