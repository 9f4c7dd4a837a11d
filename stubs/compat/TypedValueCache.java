package compat;

import android.util.TypedValue;

/**
 * Stand-in for androidx.core's ResourcesCompat under the R8 name the files use: cache is its
 * per-thread TypedValue cache (private in the library), read by the files but not used further.
 */
public final class TypedValueCache {
    public static final ThreadLocal<TypedValue> cache = new ThreadLocal<>();

    private TypedValueCache() {
    }
}
