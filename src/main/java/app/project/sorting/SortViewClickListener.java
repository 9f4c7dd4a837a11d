package app.project.sorting;

import android.view.View;

import com.google.gson.internal.r_2;

/**
 * mode is stored but not read; both the type text and the field icon open the same field hint.
 */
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
        // The null check runs on the stored view, which fails only if it was built with null.
        r_2.m(view, "this$0");
        view.notifySortFieldClicked();
    }
}
