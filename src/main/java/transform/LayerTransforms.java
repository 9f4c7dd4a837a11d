package transform;

import android.opengl.Matrix;

import app.render.filter.TransitionRenderer;
import luma.media.PlayAsset;

/**
 * Sets a layer's transform matrix for its play asset at a timeline position (PlaybackRenderer; the
 * export's VideoEncodeController calls the same as layout.ApiModule.applySpriteLayout). GL drawing
 * is not rebuilt here (stand-in): the asset's Transformation keyframes are not applied and the
 * layer keeps the identity transform, so it fills the output.
 */
public final class LayerTransforms {
    private LayerTransforms() {
    }

    /** A video layer: (preview flag, position ms, output width/height, layer, asset, frame rate). */
    public static void applyPlayerTransform(boolean previewMode, long positionMs, int width, int height,
            TransitionRenderer layer, PlayAsset playAsset, float frameRate) {
        Matrix.setIdentityM(layer.transformMatrix, 0);
    }

    /** An image layer; dirty = the renderer's pending-change flag. */
    public static void applyImageTransform(boolean previewMode, boolean dirty, long positionMs, int width, int height,
            TransitionRenderer layer, PlayAsset playAsset, float frameRate) {
        applyPlayerTransform(previewMode, positionMs, width, height, layer, playAsset, frameRate);
    }
}
