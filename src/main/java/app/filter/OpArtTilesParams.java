/*
 * Immutable carrier for op-art tiles settings. The constructor copies its six float arguments into
 * final fields in argument order: centre, intensity, angle, tile size and line width.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class OpArtTilesParams extends DistortionParams {
    public final float centerX;
    public final float centerY;
    public final float intensity;
    public final float angle;
    public final float tileSize;
    public final float lineWidth;

    public OpArtTilesParams(float centerX, float centerY, float intensity, float angle, float tileSize, float lineWidth) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.intensity = intensity;
        this.angle = angle;
        this.tileSize = tileSize;
        this.lineWidth = lineWidth;
    }
}
