// Stand-in for AzureLib's AzArmorRendererRegistry: the renderer supplier of each armor item.
package mod.azure.azurelib.common.render.armor;

import net.minecraft.class_1792;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class AzArmorRendererRegistry {
    private static final Map<class_1792, Supplier<AzArmorRenderer>> RENDERERS = new HashMap<>();

    private AzArmorRendererRegistry() {}

    public static void register(class_1792 item, Supplier<AzArmorRenderer> renderer) {
        RENDERERS.put(item, renderer);
    }

    /** A new renderer for the item, or null when it has none. */
    public static AzArmorRenderer getOrNull(class_1792 item) {
        var renderer = RENDERERS.get(item);
        return renderer == null ? null : renderer.get();
    }
}
