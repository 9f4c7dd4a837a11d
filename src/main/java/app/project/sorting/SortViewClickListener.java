/*
 * Click listener that forwards every click to its view's notifySortFieldClicked, which hands the
 * field icon to the view's field-icon action.
 */
package app.project.sorting;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SortViewClickListener implements View.OnClickListener {
    public final int mode;
    public final ProjectSortingView view;

    public SortViewClickListener(ProjectSortingView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        ProjectSortingView view = this.view;
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.notifySortFieldClicked();
    }
}
