/*
 * Runs only the main entrypoints and records each SpawnParticleArcPayload under the class_310 that
 * receives it. Through the lightning_tendrils custom delivery it checks that each player in a
 * class_3218 gets one arc per target and that each target loses health. A class_638 world or an
 * empty target list must do neither. It also checks that LightningPackets.sendArcToPlayersNear
 * counts players exactly at the radius, and that payloads survive their codec and register only
 * once.
 */
package com.midadex.brimstonebattlemages.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.brimstonebattlemages.BrimstoneBattlemages;
import com.midadex.brimstonebattlemages.network.ParticlePackets.SpawnParticleArcPayload;
import com.midadex.brimstonebattlemages.network.ParticlePackets.SpawnParticlesPayload;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.internals.SpellExecution;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server side: the main entrypoint only, with a client that records the arcs it receives. */
class LightningTendrilsTest {
    private static final class_2960 LIGHTNING = class_2960.method_60655(BrimstoneBattlemages.MOD_ID, "lightning");
    /**
     * The map is shared by all tests and never cleared; each test uses new class_310 keys, so a
     * null entry means that client received nothing.
     */
    private static final Map<class_310, List<SpawnParticleArcPayload>> received = new HashMap<>();

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void startMain() {
        System.setProperty(FabricLoader.GAME_DIR_PROPERTY, gameDir.toString());
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        ClientPlayNetworking.registerGlobalReceiver(SpawnParticleArcPayload.ID,
                (payload, context) -> received.computeIfAbsent(context.client(), client -> new ArrayList<>()).add(payload));
    }

    /**
     * Builds a Spell with one Impact(6) and wraps it as an entry with the LIGHTNING id. It then
     * calls the handler that the main entrypoint put in SpellHandlers.customDelivery under
     * lightning_tendrils and returns that handler's result.
     */
    private static boolean deliver(class_1937 world, class_3222 caster, List<class_1309> targets) {
        var spell = new Spell();
        spell.impacts.add(new Spell.Impact(6));
        var delivery = SpellHandlers.customDelivery.get(class_2960.method_60655(BrimstoneBattlemages.MOD_ID, "lightning_tendrils"));
        return delivery.onSpellDelivery(world, new class_6880.class_6883<>(LIGHTNING, spell), caster,
                targets.stream().map(SpellExecution.DeliveryTarget::new).toList(), new SpellExecution.ImpactContext(), null);
    }

    @Test
    void deliverySendsEveryPlayerAnArcPerTargetAndAppliesTheImpacts() {
        var world = new class_3218(1);
        var casterClient = new class_310();
        var otherClient = new class_310();
        var caster = new class_3222(world, new class_243(0, 0, 0), casterClient);
        // This player stands 100 blocks out on both axes, yet still receives both arcs.
        new class_3222(world, new class_243(100, 0, 100), otherClient);
        var near = new class_1309(world, new class_243(8, 0, 2), 0.6F, 2, 20);
        var far = new class_1309(world, new class_243(-6, 0, 5), 0.6F, 2, 20);

        // The handler returns false even though it sends arcs and applies the impact.
        assertFalse(deliver(world, caster, List.of(near, far)));

        // 1.62F widens to 1.6200000047683716, so a double 1.62 would not equal the start. Each end
        // is the target's x and z at y 1, and the arcs arrive in target order, the same for both
        // players.
        var expected = List.of(new SpawnParticleArcPayload(LIGHTNING, new class_243(0, 1.62F, 0), new class_243(8, 1, 2)),
                new SpawnParticleArcPayload(LIGHTNING, new class_243(0, 1.62F, 0), new class_243(-6, 1, 5)));
        assertEquals(expected, received.get(casterClient));
        assertEquals(expected, received.get(otherClient));
        // Both targets drop from 20 to 14, which is the 6 of the single impact.
        assertEquals(14, near.getHealth());
        assertEquals(14, far.getHealth());
    }

    @Test
    void deliveryOnAClientWorldOrWithNoTargetsSendsAndAppliesNothing() {
        var world = new class_3218(2);
        var client = new class_310();
        var caster = new class_3222(world, new class_243(0, 0, 0), client);
        var target = new class_1309(world, new class_243(3, 0, 0), 0.6F, 2, 20);

        assertFalse(deliver(new class_638(2), caster, List.of(target)));
        assertFalse(deliver(world, caster, List.of()));
        assertEquals(20, target.getHealth());
        assertNull(received.get(client));
    }

    @Test
    void arcsReachPlayersUpToTheRadius() {
        var world = new class_3218(3);
        var atRadius = new class_310();
        var beyond = new class_310();
        new class_3222(world, new class_243(8, 0, 0), atRadius);
        // The first player is exactly 8 from the center and is reached; the second, at z -8.001,
        // is just outside.
        new class_3222(world, new class_243(0, 0, -8.001), beyond);

        LightningPackets.sendArcToPlayersNear(world, new class_243(0, 0, 0), 8, new class_243(0, 1, 0), new class_243(1, 1, 0));

        assertEquals(1, received.get(atRadius).size());
        assertNull(received.get(beyond));
    }

    @Test
    void payloadsSurviveEncodeAndDecodeAndRegisterOnce() {
        var payload = new SpawnParticlesPayload(LIGHTNING, new class_243(1.5, -2, 3.25), new class_243(0, 0.1, -0.2), 12);
        var buf = new class_2540();
        SpawnParticlesPayload.CODEC.encode(buf, payload);
        assertEquals(payload, SpawnParticlesPayload.CODEC.decode(buf));

        // The payloads were already registered during startMain, so a second registration throws.
        assertThrows(IllegalArgumentException.class, LightningPackets::registerPayloads);
    }
}
