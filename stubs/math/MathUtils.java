package math;

import kotlin.math.MathKt;

/**
 * Facade for kotlin.math.MathKt under the name the decompiled files use.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static long round(float value) {
        return MathKt.roundToLong(value);
    }
}
