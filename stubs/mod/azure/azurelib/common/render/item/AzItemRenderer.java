// Stand-in for AzureLib's AzItemRenderer: the renderer is not rebuilt; it keeps its config.
package mod.azure.azurelib.common.render.item;

public class AzItemRenderer {
    private final AzItemRendererConfig config;

    public AzItemRenderer(AzItemRendererConfig config) {
        this.config = config;
    }

    public AzItemRendererConfig config() {
        return config;
    }
}
