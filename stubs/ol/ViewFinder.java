package ol;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * Facade for the obfuscated helper class the files name ol.ViewFinder: hands on to ViewBindings
 * (for ProjectFragment, whose casts of the result need it not marked nullable).
 */
public class ViewFinder {

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
