package numbers;

import util.RoundKt;

/**
 * Facade for the helper the files name numbers.ViewFinder; roundTo is the app's own helper and
 * hands on to util.RoundKt.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** util.round */
    public static float roundTo(int decimals, float value) {
        return RoundKt.round(decimals, value);
    }
}
