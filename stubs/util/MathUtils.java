package util;

import app.utils.FileNamesKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import util.RoundKt;

/**
 * Facade for kotlin.collections.MapsKt, kotlin.math.MathKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.FileNamesKt, util.RoundKt.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** MathKt.roundToInt */
    public static int floatToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** app.utils.cacheFileName */
    public static String getFileName(String source) {
        return FileNamesKt.cacheFileName(source);
    }

    /** MapsKt.mapCapacity */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** MathKt.roundToInt */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToLong */
    public static long round(double value) {
        return MathKt.roundToLong(value);
    }

    /** util.round */
    public static float roundTo(int decimals, float value) {
        return RoundKt.round(decimals, value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static long roundToLong(float value) {
        return MathKt.roundToLong(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }

    /** MathKt.roundToInt */
    public static int roundToPixels(float value) {
        return MathKt.roundToInt(value);
    }
}
