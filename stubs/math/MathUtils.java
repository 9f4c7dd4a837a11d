package math;

import app.utils.FileNamesKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

/**
 * Facade for kotlin.collections.MapsKt, kotlin.math.MathKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.FileNamesKt.
 */
public final class MathUtils {
    private MathUtils() {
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

    /** app.utils.cacheFileName */
    public static String toCacheFileName(String source) {
        return FileNamesKt.cacheFileName(source);
    }

    /** MathKt.roundToLong */
    public static long toLong(float value) {
        return MathKt.roundToLong(value);
    }

    /** The size/position type mapper's provider PresetsViewModelFactory reads as its FilterSource (filtermapping.ComponentFactory 18). */
    public static final javax.inject.Provider filterSourceProvider = new filtermapping.ComponentFactory(18);
}
