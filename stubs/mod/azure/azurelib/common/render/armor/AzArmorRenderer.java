// Stand-in for AzureLib's AzArmorRenderer: the renderer is not rebuilt; it keeps its config.
package mod.azure.azurelib.common.render.armor;

public class AzArmorRenderer {
    private final AzArmorRendererConfig config;

    public AzArmorRenderer(AzArmorRendererConfig config) {
        this.config = config;
    }

    public AzArmorRendererConfig config() {
        return config;
    }
}
