package common;

import kotlin.math.MathKt;

/**
 * Facade for kotlin.math.MathKt under the name the decompiled files use.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static long roundToLong(float value) {
        return MathKt.roundToLong(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
