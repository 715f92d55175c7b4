// Stand-in for AzureLib's AzItemRendererRegistry: the renderer supplier of each item.
package mod.azure.azurelib.common.render.item;

import net.minecraft.class_1792;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class AzItemRendererRegistry {
    private static final Map<class_1792, Supplier<AzItemRenderer>> RENDERERS = new HashMap<>();

    private AzItemRendererRegistry() {}

    public static void register(Supplier<AzItemRenderer> renderer, class_1792 item, class_1792... items) {
        RENDERERS.put(item, renderer);
        for (var other : items) {
            RENDERERS.put(other, renderer);
        }
    }

    /** A new renderer for the item, or null when it has none. */
    public static AzItemRenderer getOrNull(class_1792 item) {
        var renderer = RENDERERS.get(item);
        return renderer == null ? null : renderer.get();
    }
}
