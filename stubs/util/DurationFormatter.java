package util;

import timecode.TimecodeKt;

/**
 * Facade for the app's timecode formatter under the R8-merged name the gallery holders use:
 * formatVideoDuration and formatAudioDuration -> timecode.formatTimecode(frameRate, ms).
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatVideoDuration(float frameRate, long durationMs) {
        return TimecodeKt.formatTimecode(frameRate, durationMs);
    }

    public static String formatAudioDuration(float frameRate, long durationMs) {
        return TimecodeKt.formatTimecode(frameRate, durationMs);
    }
}
