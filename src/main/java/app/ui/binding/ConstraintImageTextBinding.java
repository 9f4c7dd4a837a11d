/*
 * Holds a constraint-layout root with one image and one title text; kind is recorded for callers,
 * while getRoot ignores it and always returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final TextView title;

    public ConstraintImageTextBinding(
            ConstraintLayout root, ImageView image, TextView title, int kind
    ) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.title = title;
    }

    /**
     * Set only from the constructor argument, with no range check.
     */
    public final int kind;

    @Override
    public View getRoot() {
        return root;
    }
}
