package f8;

import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

/**
 * Facade for the shrunk kotlin.math / kotlin.collections helpers that the files call under this
 * name: n0, o0 -> MathKt.roundToInt; p0, q0 -> MathKt.roundToLong; Y -> MapsKt.mapCapacity.
 */
public final class g_2 {
    private g_2() {
    }

    /** MathKt.roundToInt(double) */
    public static int n0(double value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToInt(float) */
    public static int o0(float value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToLong(double) */
    public static long p0(double value) {
        return MathKt.roundToLong(value);
    }

    /** MathKt.roundToLong(float) */
    public static long q0(float value) {
        return MathKt.roundToLong(value);
    }

    /** MapsKt.mapCapacity(expectedSize) */
    public static int Y(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
