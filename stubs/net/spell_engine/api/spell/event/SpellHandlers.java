// Stand-in for Spell Engine's SpellHandlers: custom spell deliveries by id.
package net.spell_engine.api.spell.event;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellExecution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SpellHandlers {
    public static final Map<class_2960, CustomDelivery> customDelivery = new HashMap<>();

    private SpellHandlers() {}

    public static void registerCustomDelivery(class_2960 id, CustomDelivery handler) {
        customDelivery.put(id, handler);
    }

    public interface CustomDelivery {
        boolean onSpellDelivery(class_1937 world, class_6880<Spell> spell, class_1309 caster, List<SpellExecution.DeliveryTarget> targets,
                                SpellExecution.ImpactContext context, class_243 channelingPos);
    }
}
