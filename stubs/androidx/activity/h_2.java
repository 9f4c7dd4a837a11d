package androidx.activity;

import android.content.pm.PackageManager;

/**
 * Facade for the R8 API outline class that the files call under this name: the flag objects of the
 * API 33 PackageManager overloads, built from the same int flags the files pass below API 33.
 */
public final class h_2 {
    private h_2() {
    }

    /** ResolveInfoFlags.of(0) */
    public static PackageManager.ResolveInfoFlags g() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /** ResolveInfoFlags.of(GET_RESOLVED_FILTER = 64) */
    public static PackageManager.ResolveInfoFlags x() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.GET_RESOLVED_FILTER);
    }

    /** ApplicationInfoFlags.of(GET_META_DATA = 128) */
    public static PackageManager.ApplicationInfoFlags e() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
