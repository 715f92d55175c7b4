// Stand-in for Spell Engine's Equipment: weapon kinds and loot properties.
package net.spell_engine.rpg_series.item;

public final class Equipment {
    private Equipment() {}

    public enum WeaponType {
        SPELL_BLADE
    }

    public record LootProperties(int tier) {
        public static LootProperties of(int tier) {
            return new LootProperties(tier);
        }
    }
}
