package u6;

/**
 * Static helpers of the transform views (the file class the code names u6.AnalyticsModule): the scale at
 * which a picture of aspect {@code contentRatio}, turned by {@code angleDegrees}, fits into (or fills) a
 * frame of aspect {@code frameRatio}.
 */
public final class AnalyticsModule {
    private AnalyticsModule() {
    }

    private static float[] rotatedBounds(float contentRatio, float angleDegrees) {
        final double radians = Math.toRadians(angleDegrees);
        final float cos = (float) Math.abs(Math.cos(radians));
        final float sin = (float) Math.abs(Math.sin(radians));
        return new float[]{contentRatio * cos + sin, contentRatio * sin + cos};
    }

    public static float scaleToFit(float contentRatio, float frameRatio, float angleDegrees) {
        final float[] bounds = rotatedBounds(contentRatio, angleDegrees);
        return Math.min(frameRatio / bounds[0], 1.0f / bounds[1]);
    }

    public static float scaleToFill(float contentRatio, float frameRatio, float angleDegrees) {
        final float[] bounds = rotatedBounds(contentRatio, angleDegrees);
        return Math.max(frameRatio / bounds[0], 1.0f / bounds[1]);
    }
}
