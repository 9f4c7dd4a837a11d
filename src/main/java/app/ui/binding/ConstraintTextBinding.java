/*
 * Groups a constraint-layout root with five text views, stored in argument order as firstText
 * through fifthText. The kind value is kept for callers; getRoot has only a default branch, so it
 * returns the root for any kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * The constructor does no null or type checks, so each text field holds exactly what the
     * caller passed in that position.
     */
    public ConstraintTextBinding(
            ConstraintLayout view, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView,
            TextView fifthView, int kind
    ) {
        this.kind = kind;
        root = view;
        firstText = firstView;
        secondText = secondView;
        thirdText = thirdView;
        fourthText = fourthView;
        fifthText = fifthView;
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
