package res;

import android.util.TypedValue;

/**
 * Stand-in for androidx.core's ResourcesCompat under the name the files use: themeLocal is its
 * per-thread TypedValue cache (private in the library), read by the files but not used further.
 */
public final class ThemeStorage {
    public static final ThreadLocal<TypedValue> themeLocal = new ThreadLocal<>();

    private ThemeStorage() {
    }
}
