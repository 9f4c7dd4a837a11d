/*
 * Holds a compat linear layout root and one text view for view-binding callers; the kind passed in
 * is stored, but getRoot has only a default branch and returns the same root for any kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class CompatTextBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final TextView text;

    public CompatTextBinding(
            LinearLayoutCompat view, TextView textView, int kind
    ) {
        this.kind = kind;
        root = view;
        text = textView;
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
