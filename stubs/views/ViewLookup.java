package views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Facade for the obfuscated helper the files name views.ViewLookup: findChildById -> ViewBindings.findChildViewById. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
