package numbers;

import util.RoundKt;

/**
 * Facade for helpers under the name the decompiled files use;
 * the members that are the app's own helpers hand on to util.RoundKt.
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** util.round */
    public static float roundTo(int decimals, float value) {
        return RoundKt.round(decimals, value);
    }
}
