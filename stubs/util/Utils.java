package util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import timecode.TimecodeKt;

/**
 * Facade under the R8-merged name the export settings view uses: lazy -> kotlin.LazyKt.lazy;
 * formatDuration -> the app's timecode.formatTimecode(frameRate, ms).
 */
public final class Utils {
    private Utils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static String formatDuration(float frameRate, long durationMs) {
        return TimecodeKt.formatTimecode(frameRate, durationMs);
    }
}
