package numbers;

import util.RoundKt;

/** Facade for the app's own helper util.round under the name the decompiled files use. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** util.round */
    public static float roundTo(int decimals, float value) {
        return RoundKt.round(decimals, value);
    }
}
