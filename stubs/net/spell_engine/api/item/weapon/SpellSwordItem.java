// Stand-in for Spell Engine's SpellSwordItem: a melee weapon that casts spells.
package net.spell_engine.api.item.weapon;

import net.minecraft.class_1792;
import net.minecraft.class_1831;
import net.minecraft.class_1832;

public class SpellSwordItem extends class_1831 {
    public SpellSwordItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }
}
