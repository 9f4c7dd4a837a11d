package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Facade for androidx.core's ContextCompat under the R8 name the files use: load -> ContextCompat.getDrawable(context, id). */
public final class DrawableResources {
    private DrawableResources() {
    }

    public static Drawable load(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
