/*
 * Holds a relative-layout item with an inner relative layout, an image and a title, and exposes
 * one of the two layouts under two extra names. The caller-kind constructor points both names at
 * the outer root; the kind 2 constructor points them at the inner layout. getRoot returns the
 * outer root in every case.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeImageTextBinding implements ViewBinding {

    public final RelativeLayout root;

    public final RelativeLayout secondaryRoot;

    public final ImageView image;

    public final TextView title;

    /** The item's root under the names the audio filter (kind 0) and VeldaDex (kind 1) long-click listeners read. */
    public final RelativeLayout audioItemRoot;

    public final RelativeLayout veldaDexItemRoot;

    public RelativeImageTextBinding(
            RelativeLayout view, RelativeLayout secondaryView, ImageView firstView, TextView titleView, int kind
    ) {
        this.kind = kind;
        root = view;
        secondaryRoot = secondaryView;
        image = firstView;
        title = titleView;
        // Assigned from root after root is set, since a final field cannot be read before its
        // assignment.
        audioItemRoot = root;
        veldaDexItemRoot = root;
    }

    public RelativeImageTextBinding(
            RelativeLayout view, ImageView firstView, RelativeLayout secondaryView, TextView titleView
    ) {
        kind = 2;
        root = view;
        image = firstView;
        secondaryRoot = secondaryView;
        title = titleView;
        audioItemRoot = secondaryRoot;
        veldaDexItemRoot = secondaryRoot;
    }

    public final int kind;

    @Override
    public View getRoot() {
        return root;
    }

}
