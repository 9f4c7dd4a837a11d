/*
 * Detects the soft keyboard opening on the project list. On each global layout pass it compares
 * the gap between the window's visible frame and the fragment view's height with the gap seen last
 * time, which is kept in the fragment's scrollPosition.
 */
package app.projectlist.bindings;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.project.ProjectViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

/**
 * Watches the visible window height of the project list, e.g. for the soft keyboard appearing.
 */
public final class ProjectListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProjectListFragment fragment;

    public ProjectListLayoutListener(ProjectListFragment projectListFragment) {
        this.fragment = projectListFragment;
    }

    @Override
    public final void onGlobalLayout() {
        ProjectListFragment.Companion companion = ProjectListFragment.Companion;
        ProjectListFragment projectListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
        View contentView = projectListFragment.getView();
        if (contentView != null) {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            final int heightDiff = Math.abs(rect.height() - contentView.getHeight());
            int previousDiff = projectListFragment.scrollPosition;
            boolean isSoftKeyboardOpened = false;
            // Fires only when an earlier pass recorded a non-zero gap and the gap grew: 0 to 900
            // is ignored, 120 to 900 calls onKeyboardShown, and 900 to 900 does not.
            if (previousDiff != 0 && previousDiff < heightDiff) {
                isSoftKeyboardOpened = true;
            }
            if (isSoftKeyboardOpened) {
                ((ProjectViewModel) projectListFragment.getViewModel()).onKeyboardShown();
            }
            // Stored on every pass that has a view, shrinking gaps included, so the next
            // comparison starts from this value.
            projectListFragment.scrollPosition = heightDiff;
        }
    }
}
