/*
 * Lists the six ways projects can be sorted, each tied to a string resource id. The sorting window
 * turns each one into a selection row, in declaration order.
 */
package app.project.sorting;

import com.luma_touch.lumafusion.edu.R;

public enum ProjectSortType {
    Title(R.string.project_sorting_type_by_title),
    Color(R.string.project_sorting_type_by_color),
    Notes(R.string.project_sorting_type_by_notes),
    CreatedDate(R.string.project_sorting_type_by_created_date),
    ModifiedDate(R.string.project_sorting_type_by_modified_date),
    Duration(R.string.project_sorting_type_by_duration);

    private final int resId;

    ProjectSortType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
