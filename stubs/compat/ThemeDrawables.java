package compat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Facade for androidx.core's ResourcesCompat under the R8 name the files use: get -> ResourcesCompat.getDrawable(resources, id, theme). */
public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    public static Drawable get(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
