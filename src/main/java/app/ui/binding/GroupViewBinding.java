/*
 * Holds a view-group root and five child views in argument order, plus a kind that picks the
 * root's layout class. getRoot returns the root as a LinearLayout for kinds 0 and 1 and as a
 * ConstraintLayout for every other kind, by way of asLinearLayout and asConstraintLayout, which
 * cast root without checking kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class GroupViewBinding implements ViewBinding {

    public final ViewGroup root;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public final View fifthView;

    /**
     * The constructor checks neither kind nor root class, so a caller passing kind 0 or 1 must
     * pass a LinearLayout root, and any other kind a ConstraintLayout, or getRoot throws
     * ClassCastException.
     */
    public GroupViewBinding(
            ViewGroup root, View firstView, View secondView, View thirdView, View fourthView, View fifthView, int kind
    ) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return asLinearLayout();
            case 1:
                return asLinearLayout();
            case 2:
                return asConstraintLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return asConstraintLayout();
            case 5:
                return asConstraintLayout();
            case 6:
            default:
                return asConstraintLayout();
        }
    }

    /**
     * All its branches cast the same field, so a kind outside 0 and 1 still casts root to
     * LinearLayout.
     */
    public LinearLayout asLinearLayout() {
        switch (kind) {
            case 0:
                return (LinearLayout) root;
            case 1:
            default:
                return (LinearLayout) root;
        }
    }

    public ConstraintLayout asConstraintLayout() {
        switch (kind) {
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
            default:
                return (ConstraintLayout) root;
        }
    }
}
