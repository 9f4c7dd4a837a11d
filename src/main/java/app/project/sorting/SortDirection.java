/*
 * Two sort directions, each carrying a drawable icon id. ProjectSortingView relies on Ascending
 * having ordinal 0.
 */
package app.project.sorting;

import com.luma_touch.lumafusion.edu.R;

public enum SortDirection {
    Ascending(R.drawable.ic_sort_title_ascending),
    Descending(R.drawable.ic_sort_title_descending);

    private final int iconId;

    SortDirection(int iconId) {
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }
}
