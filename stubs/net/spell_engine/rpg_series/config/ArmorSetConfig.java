// Stand-in for Spell Engine's ArmorSetConfig: the armor and attributes of each piece of a set.
package net.spell_engine.rpg_series.config;

import java.util.ArrayList;
import java.util.List;

public class ArmorSetConfig {
    public Piece head;
    public Piece chest;
    public Piece legs;
    public Piece feet;

    public static ArmorSetConfig with(Piece head, Piece chest, Piece legs, Piece feet) {
        var config = new ArmorSetConfig();
        config.head = head;
        config.chest = chest;
        config.legs = legs;
        config.feet = feet;
        return config;
    }

    public static class Piece {
        public float armor;
        public List<AttributeModifier> attributes = new ArrayList<>();

        public Piece() {
        }

        public Piece(int armor) {
            this.armor = armor;
        }

        public Piece addAll(List<AttributeModifier> attributes) {
            this.attributes.addAll(attributes);
            return this;
        }
    }
}
