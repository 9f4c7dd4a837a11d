package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Facade for androidx.core's ViewCompat checks under the name ViewExtensionsKt uses. */
public final class ViewCompatChecks {
    private ViewCompatChecks() {
    }

    /** ViewCompat.isLaidOut */
    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
