/*
 * Holds a relative-layout list item with an inner layout, a divider, an image and a title;
 * filterItemRoot refers to the same outer view as root, and getRoot returns root regardless of
 * kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeViewBinding implements ViewBinding {

    public final RelativeLayout root;

    public final RelativeLayout secondaryRoot;

    /** The filter tile's root under the name the filter list's long-press handlers read (ItemLongClickListener). */
    public final RelativeLayout filterItemRoot;

    public final View divider;

    public final ImageView image;

    public final TextView title;

    public RelativeViewBinding(
            RelativeLayout view, RelativeLayout secondaryView, View dividerView, ImageView firstView, TextView titleView,
            int kind
    ) {
        this.kind = kind;
        root = view;
        // Set from the parameter rather than from root, which gives the same reference without
        // reading a final field in the constructor.
        filterItemRoot = view;
        secondaryRoot = secondaryView;
        divider = dividerView;
        image = firstView;
        title = titleView;
    }

    public final int kind;

    @Override
    public View getRoot() {
        return root;
    }

}
