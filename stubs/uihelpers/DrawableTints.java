package uihelpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.utils.DrawablesKt;

/** Facade for the app's drawable tint helper under the R8-merged name the files use: tintDrawable -> app.utils.tintDrawable. */
public final class DrawableTints {
    private DrawableTints() {
    }

    public static Drawable tintDrawable(int colorRes, Context context, Drawable drawable) {
        return DrawablesKt.tintDrawable(colorRes, context, drawable);
    }
}
