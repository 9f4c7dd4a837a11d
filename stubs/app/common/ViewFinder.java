package app.common;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import formatting.TimeStringsKt;
import java.util.Locale;
import timecode.TimecodeKt;

/** Facade for the obfuscated helper class the files name app.common.ViewFinder: hands on to ViewBindings. */
public final class ViewFinder {

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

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
