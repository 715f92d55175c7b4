// Stand-in for Spell Engine's SpellImpacts: applies a spell's impacts to a target.
package net.spell_engine.internals.impact;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellExecution;

import java.util.List;

public final class SpellImpacts {
    private SpellImpacts() {}

    /** Deals each impact's damage to a living target; true when any applied. */
    public static boolean performImpacts(class_1937 world, class_1309 caster, class_1297 target, class_1297 aoeSource,
                                         class_6880<Spell> spell, List<Spell.Impact> impacts, SpellExecution.ImpactContext context) {
        if (!(target instanceof class_1309 living)) {
            return false;
        }
        for (var impact : impacts) {
            living.damage(impact.damage);
        }
        return !impacts.isEmpty();
    }
}
