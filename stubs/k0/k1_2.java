package k0;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Facade for androidx.core's WindowCompat.Api16Impl under the name the decompiled files use. */
public final class k1_2 {
    private k1_2() {
    }

    /** WindowCompat.setDecorFitsSystemWindows (which hands on to Api16Impl on these API levels). */
    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
