// Stand-in for AzureLib's AzItemRendererConfig: the geometry and texture an item renderer draws.
package mod.azure.azurelib.common.render.item;

import net.minecraft.class_2960;

public record AzItemRendererConfig(class_2960 model, class_2960 texture) {
    public static Builder builder(class_2960 model, class_2960 texture) {
        return new Builder(model, texture);
    }

    public record Builder(class_2960 model, class_2960 texture) {
        public AzItemRendererConfig build() {
            return new AzItemRendererConfig(model, texture);
        }
    }
}
