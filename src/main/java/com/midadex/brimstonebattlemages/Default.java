package com.midadex.brimstonebattlemages;

/**
 * Defaults of the equipment_v4 file: empty maps, so each weapon and armor set keeps the defaults
 * that Items and Armors give it. It must not touch Items, whose static block reads tweaksConfig.
 */
public class Default {
    public static final BattlemagesConfig itemConfig = new BattlemagesConfig();
}
