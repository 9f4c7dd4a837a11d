package util.math;

import app.utils.FileNamesKt;

/**
 * Facade for helpers under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.FileNamesKt.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** app.utils.cacheFileName */
    public static String fileNameFor(String source) {
        return FileNamesKt.cacheFileName(source);
    }
}
