package mathutil;

import kotlin.math.MathKt;

/**
 * Facade for kotlin.math.MathKt under the name the decompiled files use.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** MathKt.roundToInt */
    public static int roundFrameRate(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
