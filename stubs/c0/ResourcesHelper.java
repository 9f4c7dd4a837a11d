package c0;

import android.util.TypedValue;

/**
 * Stand-in for androidx.core's ResourcesCompat under the R8 name the files use: TEMP_VALUE is its
 * per-thread TypedValue cache (private in the library), read by the files but not used further.
 */
public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}
