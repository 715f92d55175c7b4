// Stand-in for Spell Power's SpellSchools: the schools of magic and their attribute ids.
package net.spell_power.api;

import net.minecraft.class_2960;

/**
 * Only five schools are defined here; Spell Power also defines others, such as lightning and soul.
 */
public final class SpellSchools {
    public static final SpellSchool GENERIC = new SpellSchool("generic");
    public static final SpellSchool ARCANE = new SpellSchool("arcane");
    public static final SpellSchool FIRE = new SpellSchool("fire");
    public static final SpellSchool FROST = new SpellSchool("frost");
    public static final SpellSchool HEALING = new SpellSchool("healing");

    private SpellSchools() {}

    public static class SpellSchool {
        public final class_2960 id;

        SpellSchool(String name) {
            id = class_2960.method_60655("spell_power", name);
        }
    }
}
