package runtime;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

/**
 * Facade for the shrunk kotlin.ranges helpers (RangesKt) under the name the player files use.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** RangesKt.coerceIn(value, range); note the range comes first at the call sites. */
    public static long coerceIn(LongRange range, long value) {
        return RangesKt.coerceIn(value, range);
    }
}
