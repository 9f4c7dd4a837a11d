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
}
