package drawableres;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Facade for androidx.core's drawable lookup under the name the files use: load -> ContextCompat.getDrawable.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** ContextCompat.getDrawable */
    public static Drawable load(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
