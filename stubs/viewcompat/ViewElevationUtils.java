package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Facade for androidx.core ViewCompat's elevation getter under the name ComparatorProvider uses. */
public final class ViewElevationUtils {
    private ViewElevationUtils() {
    }

    /** ViewCompat.getZ */
    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
