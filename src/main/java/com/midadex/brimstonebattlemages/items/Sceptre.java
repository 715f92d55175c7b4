/*
 * Spell-sword item that passes its material and settings straight to SpellSwordItem and adds
 * nothing else.
 */
package com.midadex.brimstonebattlemages.items;

import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.spell_engine.api.item.weapon.SpellSwordItem;

public class Sceptre extends SpellSwordItem
{
    public Sceptre(class_1832 material, class_1792.class_1793 settings)
    {
        super(material,settings);
    }
}
