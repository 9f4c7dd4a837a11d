package helpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Facade for kotlin's lazy and int range helpers under the name the audio player controller uses. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** LazyKt.lazy */
    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** RangesKt.until */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** RangesKt.step */
    public static IntProgression step(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }
}
