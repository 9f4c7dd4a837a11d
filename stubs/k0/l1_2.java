package k0;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Facade for androidx.core's WindowCompat.Api30Impl under the name the decompiled files use. */
public final class l1_2 {
    private l1_2() {
    }

    /** WindowCompat.setDecorFitsSystemWindows (which hands on to Api30Impl on these API levels). */
    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
