package app.math;

import kotlin.math.MathKt;

/**
 * Facade for kotlin.math.MathKt under the name the decompiled files use.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** MathKt.roundToInt */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToLong */
    public static long round(double value) {
        return MathKt.roundToLong(value);
    }

    public static long roundToLong(float value) {
        return MathKt.roundToLong(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }

    /** MathKt.roundToInt */
    public static int toSampleCount(float value) {
        return MathKt.roundToInt(value);
    }
}
