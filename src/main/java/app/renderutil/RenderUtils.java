package app.renderutil;

import android.graphics.PointF;

import app.utils.AnalyticsModule;
import render.transform.GlobalTransformation2;

/**
 * The filters' orientation helpers under the name GlFilterRenderer calls: a filter centre or angle
 * follows the layer's rotation, flip and the global transform (AnalyticsModule's
 * mapPointForOrientation and computeRotationAngle).
 */
public final class RenderUtils {
    private RenderUtils() {
    }

    public static PointF transformPoint(PointF point, float rotation, boolean flipped, GlobalTransformation2 transformation) {
        return AnalyticsModule.mapPointForOrientation(point, rotation, flipped, transformation);
    }

    public static float transformAngle(float angle, float rotation, boolean flipped, GlobalTransformation2 transformation, boolean applyGlobalRotation) {
        return AnalyticsModule.computeRotationAngle(angle, rotation, flipped, transformation, applyGlobalRotation);
    }

    /**
     * The raw native-order floats of a LUT source that is not a CubeLut (GlFilterRenderer's LUT
     * upload; null skips the upload).
     * Behaviour not shown by any caller: no LutSource other than CubeLut exists and nothing builds a
     * LutFilterParams, so there is nothing to read (AnalyticsModule.loadLutData reads the
     * player's LutBlendType, a different type).
     */
    public static byte[] readLutBytes(android.content.Context context, app.lut.LutSource lut) {
        return null;
    }
}
