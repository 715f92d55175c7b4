// Stand-in for tiny_config's ConfigManager: a config object kept in <configDir>/<directory>/<name>.json.
package net.tiny_config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public T value;
    private final String name;
    private String directory = "";
    private boolean sanitize;

    public ConfigManager(String name, T defaults) {
        this.name = name;
        this.value = defaults;
    }

    public Builder builder() {
        return new Builder();
    }

    /** Reads the file when it exists, else keeps the default; writes it back when it was missing or sanitize is on. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        var file = FabricLoader.getInstance().getConfigDir().resolve(directory).resolve(name + ".json");
        try {
            boolean exists = Files.exists(file);
            if (exists) {
                value = (T) GSON.fromJson(Files.readString(file), value.getClass());
            }
            if (!exists || sanitize) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(value));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Builder {
        public Builder setDirectory(String directory) {
            ConfigManager.this.directory = directory;
            return this;
        }

        public Builder sanitize(boolean sanitize) {
            ConfigManager.this.sanitize = sanitize;
            return this;
        }

        public ConfigManager<T> build() {
            return ConfigManager.this;
        }
    }
}
