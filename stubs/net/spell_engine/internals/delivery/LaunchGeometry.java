// Stand-in for Spell Engine's LaunchGeometry: where a caster's spells leave from.
package net.spell_engine.internals.delivery;

import net.minecraft.class_1309;
import net.minecraft.class_243;

public final class LaunchGeometry {
    private LaunchGeometry() {}

    public static class_243 launchPoint(class_1309 caster) {
        return caster.getEyePos();
    }
}
