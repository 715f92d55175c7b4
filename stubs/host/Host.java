// Stand-in for the game's part in starting a Fabric mod: a host example that runs the entrypoints, then shows what the mod did.
package host;

import com.midadex.brimstonebattlemages.BrimstoneBattlemages;
import com.midadex.brimstonebattlemages.network.ParticlePackets;
import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import mod.azure.azurelib.common.render.armor.AzArmorRendererRegistry;
import mod.azure.azurelib.common.render.item.AzItemRendererRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.internals.SpellExecution;

import java.util.List;

public final class Host {
    private Host() {}

    /** As Fabric Loader does: every main entrypoint's onInitialize, then every client entrypoint's onInitializeClient. */
    public static void start() {
        var loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        // In this stub, client entrypoints always run after the main ones. Fabric Loader runs
        // client entrypoints only in a client environment and runs server entrypoints instead on a
        // dedicated server.
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static void main(String[] args) {
        start();
        System.out.println("Config: " + FabricLoader.getInstance().getConfigDir().resolve(BrimstoneBattlemages.MOD_ID).toAbsolutePath().normalize());
        for (var id : class_7923.field_41180.getIds()) {
            if (id.getNamespace().equals(BrimstoneBattlemages.MOD_ID)) {
                System.out.println("particle type " + id);
            }
        }
        for (var id : class_7923.field_41178.getIds()) {
            if (id.getNamespace().equals(BrimstoneBattlemages.MOD_ID)) {
                var item = class_7923.field_41178.method_10223(id);
                System.out.println("item " + id + " " + item.getAttributes());
                var itemRenderer = AzItemRendererRegistry.getOrNull(item);
                var armorRenderer = AzArmorRendererRegistry.getOrNull(item);
                if (itemRenderer != null) {
                    System.out.println("  renderer " + itemRenderer.config().model() + " " + itemRenderer.config().texture());
                }
                if (armorRenderer != null) {
                    System.out.println("  renderer " + armorRenderer.config().model() + " " + armorRenderer.config().texture());
                }
            }
        }
        var group = class_7923.field_44687.method_10223(class_2960.method_60655(BrimstoneBattlemages.MOD_ID, "generic"));
        System.out.println("item group " + group.getDisplayName() + " icon " + group.getIcon().getItem()
                + " entries " + group.getDisplayStacks().stream().map(stack -> stack.getItem().toString()).toList());
        castLightningTendrils();
    }

    /** A server world with two players, each on its own client, and two targets of one lightning_tendrils cast. */
    private static void castLightningTendrils() {
        var world = new class_3218(1);
        var clients = List.of(new class_310(), new class_310());
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).field_1687 = new class_638(i);
        }
        var caster = new class_3222(world, new class_243(0, 0, 0), clients.get(0));
        new class_3222(world, new class_243(3, 0, 3), clients.get(1));
        var targets = List.of(new class_1309(world, new class_243(8, 0, 2), 0.6F, 1.95F, 20), new class_1309(world, new class_243(-6, 0, 5), 0.6F, 1.95F, 20));
        var spell = new Spell();
        spell.impacts.add(new Spell.Impact(6));
        var id = class_2960.method_60655(BrimstoneBattlemages.MOD_ID, "lightning_tendrils");
        var entry = new class_6880.class_6883<>(id, spell);
        SpellEvents.SPELL_CAST.invoker().onSpellCast(new SpellEvents.SpellCast.Args(caster, entry));
        SpellHandlers.customDelivery.get(id).onSpellDelivery(world, entry, caster,
                targets.stream().map(SpellExecution.DeliveryTarget::new).toList(), new SpellExecution.ImpactContext(), null);
        ParticlePackets.sendParticlesToAllInWorld(world, ModParticleTypes.PHYSICS_FIRE, new class_243(0, 1, 0), new class_243(0, 0.05, 0), 40);
        System.out.println("cast " + id + ": target health " + targets.stream().map(class_1309::getHealth).toList());
        for (int tick = 0; tick <= 60; tick += 10) {
            System.out.println("tick " + tick + ": live particles per client "
                    + clients.stream().map(client -> client.field_1687.getParticles().size()).toList());
            for (int i = 0; i < 10; i++) {
                clients.forEach(client -> client.field_1687.tick());
            }
        }
    }
}
