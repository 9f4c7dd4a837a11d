/*
 * Keeps a window's system bars hidden: whenever the system UI visibility changes with bit 4
 * cleared, the decor view's flags are written again.
 */
package app.export.files;

import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public SystemUiVisibilityListener(Window window) {
        this.window = window;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        Window window = this.window;
        Intrinsics.checkNotNullParameter(window, "$this_hideSystemUI");
        // The value written includes bit 4, so once it takes effect this test no longer passes.
        if ((visibility & 4) == 0) {
            window.getDecorView().setSystemUiVisibility(4866 | 4);
        }
    }
}
