// Stand-in for Spell Engine's SpellContainers.
package net.spell_engine.api.spell.container;

public final class SpellContainers {
    private SpellContainers() {}

    public static SpellContainer forMagicWeapon() {
        return new SpellContainer("MAGIC");
    }
}
