package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.utils.DrawablesKt;

/** Facade for the app's drawable tint helper under the R8-merged name androidx.room.e_2 uses: tint -> app.utils.tintDrawable. */
public final class DrawableTint {
    private DrawableTint() {
    }

    public static Drawable tint(int colorRes, Context context, Drawable drawable) {
        return DrawablesKt.tintDrawable(colorRes, context, drawable);
    }
}
