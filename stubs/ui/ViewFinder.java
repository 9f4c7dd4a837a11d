package ui;

import java.util.Arrays;

/** Facade for kotlin.text String.format under the name the decompiled files use. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** "%.{decimals}f".format(value) */
    public static String formatDecimals(int decimals, float value) {
        return String.format("%." + decimals + "f", Arrays.copyOf(new Object[]{value}, 1));
    }
}
