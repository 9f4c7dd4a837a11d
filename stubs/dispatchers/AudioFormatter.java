package dispatchers;

import mathutils.RoundToKt;

/** Facade for the app's own rounding helper (mathutils.roundTo) under the name the extractor adapter uses. */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** mathutils.roundTo: value rounded to the given number of decimals. */
    public static float roundTo(int decimals, float value) {
        return RoundToKt.roundTo(decimals, value);
    }
}
