// Stand-in for Fabric API's ParticleFactoryRegistry, with the part of the game's particle manager that makes particles.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonParser;

import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7923;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Fabric API, which hands factories to the game's particle manager, this stub keeps them
 * itself and makes particles through createParticle.
 */
public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new HashMap<>();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    private ParticleFactoryRegistry() {}

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        pending.put(type, factory);
    }

    /** Makes a particle of the effect's type; null when no factory is registered for it. */
    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_703 createParticle(T effect, class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        var type = effect.getType();
        if (!pending.containsKey(type)) {
            return null;
        }
        // Each factory is built on the first particle of its type, with sprites read from the
        // class path rather than at resource reload.
        var factory = (class_707<T>) factories.computeIfAbsent(type, t -> pending.get(t).create(spriteProvider(class_7923.field_41180.method_10221(t))));
        return factory.method_3090(effect, world, x, y, z, vx, vy, vz);
    }

    /** One sprite for each texture listed in the type's particle definition. */
    private static FabricSpriteProvider spriteProvider(class_2960 id) {
        String file = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        var stream = ParticleFactoryRegistry.class.getClassLoader().getResourceAsStream(file);
        if (stream == null) {
            throw new IllegalStateException("Missing particle definition " + file + " for " + id);
        }
        List<class_1058> sprites = new ArrayList<>();
        try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            for (var texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                sprites.add(new class_1058(class_2960.method_60654(texture.getAsString())));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new FabricSpriteProvider() {
            public class_1058 getSprite(int age, int maxAge) {
                // The max covers a maxAge of zero, where the game's sprite provider would throw on
                // the division.
                return sprites.get(age * (sprites.size() - 1) / Math.max(maxAge, 1));
            }

            public class_1058 method_18139(class_5819 random) {
                return sprites.get(random.method_43048(sprites.size()));
            }
        };
    }

    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
