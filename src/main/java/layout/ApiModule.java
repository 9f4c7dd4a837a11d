package layout;

import app.render.filter.TransitionRenderer;
import luma.media.PlayAsset;
import transform.LayerTransforms;

/** The layer transform under the name the export's VideoEncodeController uses (LayerTransforms). */
public final class ApiModule {
    private ApiModule() {
    }

    public static void applySpriteLayout(boolean previewMode, long positionMs, int width, int height,
            TransitionRenderer sprite, PlayAsset playAsset, float frameRate) {
        LayerTransforms.applyPlayerTransform(previewMode, positionMs, width, height, sprite, playAsset, frameRate);
    }
}
