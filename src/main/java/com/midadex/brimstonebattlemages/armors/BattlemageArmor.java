/*
 * Item class that each battlemage set builds its pieces through, via BattlemageArmor::new; it
 * passes material, slot and settings straight to Armor.CustomItem.
 */
package com.midadex.brimstonebattlemages.armors;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_6880;
import net.spell_engine.rpg_series.item.Armor;

public class BattlemageArmor extends Armor.CustomItem {
    public BattlemageArmor(class_6880<class_1741> material, class_1738.class_8051 slot, class_1792.class_1793 settings) {
        super(material, slot, settings);
    }
}
