package app.common;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Facade for the obfuscated helper class the files name app.common.ViewFinder: hands on to ViewBindings. */
public final class ViewFinder {

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
