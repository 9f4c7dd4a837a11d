package util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Facade for kotlin.LazyKt, kotlin.ranges.RangesKt under the name the decompiled files use;
 * not here (app helpers not identified yet): formatDuration, toByteBuffer.
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** kotlin.lazy */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** kotlin.ranges.step */
    public static IntProgression stepBy(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    /** kotlin.ranges.until */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }
}
