package ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Facade for kotlin.ranges.RangesKt under the name the decompiled files use.
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** kotlin.ranges.step */
    public static IntProgression step(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    /** kotlin.ranges.until */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }
}
