package maths;

import kotlin.math.MathKt;

/**
 * Facade for kotlin.math.MathKt under the name the decompiled files use.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** MathKt.roundToInt */
    public static int roundToNearest(float value) {
        return MathKt.roundToInt(value);
    }
}
