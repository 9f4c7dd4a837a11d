/*
 * Computes x and y scale factors that fit content with aspect targetRatio into a view of the given
 * width and height. The constructor computes them once, and updateScale recomputes them when the
 * view size changes.
 */
package app.render.filter;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.gl.GlRenderer;

public final class AspectFitTexture extends GlRenderer {
    public final float targetRatio;
    public float scaleX;
    public float scaleY;
    public final int textureId;
    public final UniformLocations program;

    public AspectFitTexture(int width, float targetRatio, int height, int textureId) {
        super(width, height);
        this.targetRatio = targetRatio;
        this.textureId = textureId;
        this.program = new UniformLocations(this.textureId);
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.updateScale(width, height);
    }

    /**
     * A view wider than targetRatio gets scaleX = targetRatio and scaleY = 1. Otherwise
     * setRectToRect with CENTER fits a targetRatio-by-1 rectangle into a viewRatio-by-1 one, and
     * its x scale (result[0]) becomes scaleY. For example, a 1080x1920 view (0.5625) with
     * targetRatio 1.5 gives scaleX 0.5625 and scaleY 0.375. The 0-degree rotation leaves the
     * bounds unchanged.
     */
    public final void updateScale(int width, int height) {
        float viewRatio = (float) width / (float) height;
        if (viewRatio > this.targetRatio) {
            this.scaleX = this.targetRatio;
            this.scaleY = 1.0F;
        } else {
            float nw = 1.0F * this.targetRatio;
            RectF src = new RectF(0.0F, 0.0F, nw, 1.0F);
            float wr = viewRatio * 1.0F;
            RectF dst = new RectF(0.0F, 0.0F, wr, 1.0F);
            Matrix matrix = new Matrix();
            matrix.postRotate(0.0F);
            Path p = new Path();
            p.addRect(src, Path.Direction.CW);
            p.transform(matrix);
            RectF afterRotation = new RectF();
            p.computeBounds(afterRotation, true);
            matrix.reset();
            matrix.setRectToRect(afterRotation, dst, Matrix.ScaleToFit.CENTER);
            float[] result = new float[9];
            matrix.getValues(result);
            this.scaleX = viewRatio;
            this.scaleY = result[0];
        }
    }
}
