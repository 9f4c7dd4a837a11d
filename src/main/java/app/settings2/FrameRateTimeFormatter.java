/*
 * Formats a rotator-drum value as a frame-aligned time label for a frame rate fixed at
 * construction, acting as a one-argument Kotlin function. invoke unboxes any Number to a float and
 * hands it to formatFrameRateTime. Both methods switch on mode, and each branch runs the same
 * conversion.
 */
package app.settings2;

import app.async.ExportImportPathLabels;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class FrameRateTimeFormatter extends Lambda implements Function1 {
    public final float frameRate;
    public final int mode;

    public FrameRateTimeFormatter(int mode, float frameRate) {
        super(1);
        this.mode = mode;
        this.frameRate = frameRate;
    }

    /**
     * Scales the value by 1000 and rounds it to a long (1.5 becomes 1500, 0.0416 becomes 42),
     * passes that and the frame rate through adjustForFrameRate, and returns the string from
     * c_2.d.
     */
    public final String formatFrameRateTime(float f) {
        float frameRate = this.frameRate;
        switch (this.mode) {
            case 1:
                return com.bumptech.glide.c_2.d(frameRate, ExportImportPathLabels.adjustForFrameRate(frameRate, MathKt.roundToLong(f * 1000)));
            case 2:
                return com.bumptech.glide.c_2.d(frameRate, ExportImportPathLabels.adjustForFrameRate(frameRate, MathKt.roundToLong(f * 1000)));
            default:
                return com.bumptech.glide.c_2.d(frameRate, ExportImportPathLabels.adjustForFrameRate(frameRate, MathKt.roundToLong(f * 1000)));
        }
    }

    @Override // functions.Function1
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 1:
                return formatFrameRateTime(((Number) p0).floatValue());
            case 2:
                return formatFrameRateTime(((Number) p0).floatValue());
            default:
                return formatFrameRateTime(((Number) p0).floatValue());
        }
    }
}
