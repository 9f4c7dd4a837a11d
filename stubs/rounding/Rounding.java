package rounding;

import kotlin.math.MathKt;

/**
 * Facade for Kotlin's rounding helpers under the name the files use: roundToLong, roundToInt -> kotlin.math.MathKt.
 */
public final class Rounding {
    private Rounding() {
    }

    /** kotlin.math.roundToLong */
    public static long roundToLong(float value) {
        return MathKt.roundToLong(value);
    }

    /** kotlin.math.roundToInt */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
