package viewsupport;

import android.view.View;
import androidx.core.view.ViewCompat;

/** Facade: isLaidOut -> androidx.core.view.ViewCompat.isLaidOut. */
public final class LayoutChecks {
    private LayoutChecks() {
    }

    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
