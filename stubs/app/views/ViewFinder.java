package app.views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Facade for the obfuscated helper class the files name app.views.ViewFinder: hands on to ViewBindings. */
public final class ViewFinder {

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
