/*
 * Holds a popup window's constraint-layout root, its title view and its recycler view; getRoot
 * returns the root whatever kind the caller passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import androidx.viewbinding.ViewBinding;

public final class PopupListBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final PopupWindowTitleView titleView;

    public final RecyclerView recyclerView;

    /**
     * titleView and recyclerView are kept as typed fields, so callers use them without casting,
     * unlike the View fields of the generic bindings in this package.
     */
    public PopupListBinding(
            ConstraintLayout view, PopupWindowTitleView titleNameView, ConstraintLayout rootLayoutView,
            RecyclerView secondaryRootView, int kind
    ) {
        this.kind = kind;
        root = view;
        titleView = titleNameView;
        recyclerView = secondaryRootView;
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
