package helper;

import app.utils.DecibelsKt;

/**
 * Facade for helpers under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.DecibelsKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.dbToLinear */
    public static float toLinearGain(float db) {
        return DecibelsKt.dbToLinear(db);
    }
}
