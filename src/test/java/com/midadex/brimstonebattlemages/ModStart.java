package com.midadex.brimstonebattlemages;

import host.Host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Starts the mod as the host does, on a game directory of the test's own with the given config
 * files (null leaves a file out).
 */
public final class ModStart {
    private ModStart() {}

    public static Path configDir(Path gameDir) {
        return gameDir.resolve("config").resolve(BrimstoneBattlemages.MOD_ID);
    }

    public static void start(Path gameDir, String tweaks, String equipment) throws IOException {
        System.setProperty(FabricLoader.GAME_DIR_PROPERTY, gameDir.toString());
        Files.createDirectories(configDir(gameDir));
        if (tweaks != null) {
            Files.writeString(configDir(gameDir).resolve("tweaks.json"), tweaks);
        }
        if (equipment != null) {
            Files.writeString(configDir(gameDir).resolve("equipment_v4.json"), equipment);
        }
        Host.start();
    }
}
