/*
 * Two boolean tweak switches; the ignore flag defaults to false and doArmors to true.
 */
package com.midadex.brimstonebattlemages;

public class TweaksConfig {
    public boolean ignore_items_required_mods = false;

    public boolean doArmors = true;
}
