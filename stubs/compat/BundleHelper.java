package compat;

import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

/** Facade for androidx.core's BundleCompat under the name CustomTabsLauncher uses. */
public final class BundleHelper {
    private BundleHelper() {
    }

    /** BundleCompat.putBinder */
    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        BundleCompat.putBinder(bundle, key, binder);
    }
}
