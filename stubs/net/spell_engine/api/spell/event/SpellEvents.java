// Stand-in for Spell Engine's SpellEvents: the event fired when a spell is cast.
package net.spell_engine.api.spell.event;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;

public final class SpellEvents {
    public static final Event<SpellCast> SPELL_CAST = new Event<>(listeners -> args -> {
        for (var listener : listeners) {
            listener.onSpellCast(args);
        }
    });

    private SpellEvents() {}

    public interface SpellCast {
        void onSpellCast(Args args);

        record Args(class_1309 caster, class_6880<Spell> spell) {}
    }
}
