package common;

import timecode.TimecodeKt;

/**
 * Facade for the app's timecode formatter under the R8-merged name the files use (the class also
 * held kotlin's LazyKt): formatTimecode and formatTime -> timecode.formatTimecode(frameRate, ms).
 */
public final class LazyKt {
    private LazyKt() {
    }

    public static String formatTimecode(float frameRate, long positionMs) {
        return TimecodeKt.formatTimecode(frameRate, positionMs);
    }

    public static String formatTime(float frameRate, long positionMs) {
        return TimecodeKt.formatTimecode(frameRate, positionMs);
    }
}
