/*
 * Toggle-group listener that turns a checked ascending or descending button into a SortDirection.
 * It stores the direction in the view's current sortingState and then passes it to
 * onSortingDirectionChanged. Uncheck events and other button ids are ignored.
 */
package app.project.sorting;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class SortDirectionListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ProjectSortingView view;

    public SortDirectionListener(ProjectSortingView view) {
        this.view = view;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int buttonId, boolean checked) {
        ProjectSortingView view = this.view;
        Intrinsics.checkNotNullParameter(view, "this$0");
        if (buttonId == R.id.btn_ascending) {
            if (checked) {
                // The state is read when the event arrives, so it is whichever object showAt last
                // installed.
                ProjectSortingWindowState state = view.sortingState;
                SortDirection direction = SortDirection.Ascending;
                Intrinsics.checkNotNullParameter(direction, "<set-?>");
                state.projectSortDirection = direction;
                // The callback field is read at call time, so a callback set after construction is
                // the one invoked.
                view.onSortingDirectionChanged.invoke(direction);
            }
        } else if (buttonId == R.id.btn_descending && checked) {
            ProjectSortingWindowState state = view.sortingState;
            SortDirection direction = SortDirection.Descending;
            Intrinsics.checkNotNullParameter(direction, "<set-?>");
            state.projectSortDirection = direction;
            view.onSortingDirectionChanged.invoke(direction);
        }
    }
}
