package util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import timecode.TimecodeKt;

/**
 * Facade for kotlin.LazyKt, kotlin.ranges.RangesKt under the name the decompiled files use;
 * formatDuration is the app's timecode formatter (timecode.formatTimecode); not here (app helper not
 * identified yet): toByteBuffer.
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

    /** The app's timecode of [durationMs] at [frameRate] (timecode.formatTimecode). */
    public static String formatDuration(float frameRate, long durationMs) {
        return TimecodeKt.formatTimecode(frameRate, durationMs);
    }
}
