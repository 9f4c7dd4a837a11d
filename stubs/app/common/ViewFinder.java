package app.common;

import formatting.TimeStringsKt;
import java.util.Locale;
import timecode.TimecodeKt;

/** The helper class the files name app.common.ViewFinder: only the app's gallery info formatting helpers. */
public final class ViewFinder {

    /** A duration in seconds as the app's timecode at frameRate: timecode.formatTimecode(frameRate, ms) (gallery info). */
    public static String formatTimecode(float durationSec, float frameRate) {
        return TimecodeKt.formatTimecode(frameRate, Math.round(durationSec * 1000.0));
    }

    /** value with the given number of decimals, e.g. formatDecimal(2, 29.97f) = "29.97" (gallery info). */
    public static String formatDecimal(int decimals, float value) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    /** A duration in seconds as the app's time string: formatting.toTimeString of the milliseconds (gallery info). */
    public static String formatDuration(float durationSec) {
        return TimeStringsKt.toTimeString(Math.round(durationSec * 1000.0));
    }
}
