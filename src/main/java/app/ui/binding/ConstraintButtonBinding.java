/*
 * Binds a constraint-layout row holding an image, a title text and a third view, for two layouts:
 * kind 0 fills the third slot with a button-toggle group and kind 1 with a text view. Each
 * constructor then copies image, toggleGroup and title into imageView, group and textView, so the
 * two names in each pair hold the same reference. getRoot returns the root for either kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    /**
     * Typed as View so that one field can take the toggle group of kind 0 or the text view of kind
     * 1; callers must check kind before casting it.
     */
    public final View toggleGroup;

    public final TextView title;

    /** The same views under the names the project sorting view reads (group, textView, imageView). */
    public final View group;

    public final TextView textView;

    public final ImageView imageView;

    public ConstraintButtonBinding(
            ConstraintLayout view, Button secondaryView, ImageView firstView, PopupWindowTitleView titleView,
            MaterialButtonToggleGroup thirdView, TextView valueView, TextView tabView, TextView belowElementView
    ) {
        kind = 0;
        root = view;
        image = firstView;
        toggleGroup = thirdView;
        title = valueView;
        // The aliases are assigned after their primary fields because a final field cannot be read
        // before it is assigned, so reversing the order would not compile.
        group = toggleGroup;
        textView = title;
        imageView = image;
    }

    public ConstraintButtonBinding(
            ConstraintLayout view, ImageView firstVew, TextView titleView, TextView valueView, TextView tabView,
            TextView belowElementView, TextView saveElementView, TextView toggleView
    ) {
        kind = 1;
        root = view;
        image = firstVew;
        toggleGroup = toggleView;
        title = titleView;
        group = toggleGroup;
        textView = title;
        imageView = image;
    }

    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            default:
                return root;
        }
    }

}
