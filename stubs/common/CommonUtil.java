package common;

import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

/** Facade for Kotlin stdlib helpers under the name ExtractorAdapter calls. */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** kotlin.ranges.coerceIn(value, min, max). */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** kotlin.collections.joinToString with its defaults (", ", no prefix/postfix, no limit). */
    public static String joinToString(Object[] array) {
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }
}
