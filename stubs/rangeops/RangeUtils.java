package rangeops;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Facade under the name InterleavedResampler calls: hands on to kotlin.ranges.RangesKt. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** from until to (RangesKt.until) */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** progression step step (RangesKt.step) */
    public static IntProgression step(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }
}
