// Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike Fabric Loader, the only mods here are the fabric.mod.json files on the class path, so
 * built-in mods such as minecraft are not counted as loaded.
 */
public final class FabricLoader {
    /** The system property that names the game directory; the working directory when it is unset. */
    public static final String GAME_DIR_PROPERTY = "fabric.gameDir";

    private static FabricLoader instance;
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        if (instance == null) {
            instance = new FabricLoader();
        }
        return instance;
    }

    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));
    }

    public Path getGameDir() {
        return Path.of(System.getProperty(GAME_DIR_PROPERTY, "."));
    }

    public Path getConfigDir() {
        return getGameDir().resolve("config");
    }

    /** Creates the classes that the mods list as entrypoints of this kind, in order. */
    public <T> List<T> getEntrypoints(String kind, Class<T> type) {
        var entrypoints = new ArrayList<T>();
        for (var mod : mods) {
            var lists = mod.getAsJsonObject("entrypoints");
            if (lists == null || !lists.has(kind)) {
                continue;
            }
            for (var name : lists.getAsJsonArray(kind)) {
                try {
                    // Only plain class names with a no-argument constructor work; the loader's
                    // object entries and class::member references do not.
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name.getAsString(), e);
                }
            }
        }
        return entrypoints;
    }
}
