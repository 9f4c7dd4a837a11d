/*
 * Holds paints, one reusable path and colour values for drawing shadows. The constructor derives
 * three alpha variants of opaque black through updateColors and sets clearPaint to fully
 * transparent. It also makes blurPaint a filled paint whose settings shadowPaint copies.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public static final int[] gradientColors;
    public static final float[] gradientPositions;
    public static final int[] shadowColors;
    public static final float[] shadowPositions;
    public int ambientAlpha;
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public final Paint clearPaint = new Paint();
    public int keyAlpha;
    public final Path path = new Path();
    public int spotAlpha;
    public final Paint shadowPaint;

    static {
        // The colour arrays start zero-filled. The position arrays run from 0 to 1, and the
        // four-stop version repeats the 0 stop.
        gradientColors = new int[3];
        gradientPositions = new float[]{0.0f, 0.5f, 1.0f};
        shadowColors = new int[4];
        shadowPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }

    public ShadowRenderer() {
        Paint paint = new Paint();
        this.ambientPaint = paint;
        // -16777216 is 0xFF000000, which is opaque black.
        updateColors(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // Copies blurPaint as it is at this moment, so later changes to either paint don't carry
        // over.
        this.shadowPaint = new Paint(this.blurPaint);
    }

    /**
     * Keeps the colour's RGB and replaces its alpha with 68, 20 and 0 out of 255. For black the
     * first becomes 0x44000000. Only ambientPaint takes a colour here.
     */
    public final void updateColors(int color) {
        this.ambientAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.spotAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.keyAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
    }
}
