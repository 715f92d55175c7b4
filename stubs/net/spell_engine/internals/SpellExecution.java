// Stand-in for Spell Engine's SpellExecution: a delivery's targets and impact context.
package net.spell_engine.internals;

import net.minecraft.class_1297;

public final class SpellExecution {
    private SpellExecution() {}

    public record DeliveryTarget(class_1297 entity) {}

    public static class ImpactContext {
    }
}
