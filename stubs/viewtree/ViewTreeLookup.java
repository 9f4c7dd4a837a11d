package viewtree;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/**
 * The two steps of androidx.lifecycle's ViewTreeLifecycleOwner lookup, under the name the files use:
 * PARENT goes from a view to its parent view, LIFECYCLE_OWNER reads a view's lifecycle owner tag.
 */
public final class ViewTreeLookup {
    public static final Function1<View, View> PARENT = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    public static final Function1<View, LifecycleOwner> LIFECYCLE_OWNER = view -> {
        Object owner = view.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner);
        return owner instanceof LifecycleOwner ? (LifecycleOwner) owner : null;
    };

    private ViewTreeLookup() {
    }
}
