/*
 * Config data holding two string-keyed maps, one of weapon configs and one of armor set configs;
 * both start empty.
 */
package com.midadex.brimstonebattlemages;

import java.util.HashMap;
import java.util.Map;

import net.spell_engine.rpg_series.config.ArmorSetConfig;
import net.spell_engine.rpg_series.config.WeaponConfig;

public class BattlemagesConfig {
    public Map<String, WeaponConfig> melee_weapons = new HashMap<>();
    public Map<String, ArmorSetConfig> armor_sets = new HashMap<>();
}
