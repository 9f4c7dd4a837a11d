/*
 * Holds the state of the project sorting popup: whether it is shown, the sort direction and the
 * rows to choose from. The no-argument constructor starts hidden and ascending, with one
 * unselected row per ProjectSortType, each labelled by that type's resource id. copy and
 * copy$default merge a source state with new values under a bit mask. Only projectSortDirection is
 * non-final, so it alone can change after construction, and that change alters equals and
 * hashCode.
 */
package app.project.sorting;

import kotlin.jvm.internal.Intrinsics;

import app.media2.ListFactory;
import app.render.filter.FilterUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProjectSortingWindowState {
    public final boolean isWindowShowed;
    /**
     * Assigning this in place changes the state's hash, so a state used as a hash key is no longer
     * found after the change.
     */
    public SortDirection projectSortDirection;
    public final List singleSelectionItems;
    /** The same list under the name the project list's sort-type callback reads. */
    public final List sortingTypes;

    public ProjectSortingWindowState(boolean isWindowShowed, SortDirection projectSortDirection, List singleSelectionItems) {
        Intrinsics.checkNotNullParameter(projectSortDirection, "projectSortDirection");
        Intrinsics.checkNotNullParameter(singleSelectionItems, "singleSelectionItems");
        this.isWindowShowed = isWindowShowed;
        this.projectSortDirection = projectSortDirection;
        this.singleSelectionItems = singleSelectionItems;
        // Both fields reference one list rather than two copies, so equals and hashCode, which
        // read only singleSelectionItems, cover this field too.
        this.sortingTypes = singleSelectionItems;
    }

    public ProjectSortingWindowState() {
        // Mask 28 is 4 + 8 + 16, which resets iconId, isSelected and text to null, false and null.
        // Bit 2 is clear, so resId keeps the type's string id.
        this(false, SortDirection.Ascending, ListFactory.listOf(new SingleSelectionItem[]{new SingleSelectionItem(ProjectSortType.Title, Integer.valueOf(ProjectSortType.Title.getResId()), null, false, null, 28),
                new SingleSelectionItem(ProjectSortType.Color, Integer.valueOf(ProjectSortType.Color.getResId()), null, false, null, 28), new SingleSelectionItem(ProjectSortType.Notes, Integer.valueOf(ProjectSortType.Notes.getResId()), null, false, null, 28), new SingleSelectionItem(ProjectSortType.CreatedDate, Integer.valueOf(ProjectSortType.CreatedDate.getResId()), null, false, null, 28), new SingleSelectionItem(ProjectSortType.ModifiedDate, Integer.valueOf(ProjectSortType.ModifiedDate.getResId()), null, false, null, 28), new SingleSelectionItem(ProjectSortType.Duration, Integer.valueOf(ProjectSortType.Duration.getResId()), null, false, null, 28)}));
    }

    // Set bits of i take the value from the source state; isWindowShowed otherwise becomes false.
    public static ProjectSortingWindowState copy(ProjectSortingWindowState projectSortingWindowState, SortDirection sortDirection, ArrayList arrayList, int i) {
        List list = arrayList;
        // Example: mask 5 (bits 1 and 4) keeps isWindowShowed and the list from the source and
        // uses the passed direction, so arrayList may be null there.
        boolean z = (i & 1) != 0 ? projectSortingWindowState.isWindowShowed : false;
        if ((i & 2) != 0) {
            sortDirection = projectSortingWindowState.projectSortDirection;
        }
        if ((i & 4) != 0) {
            list = projectSortingWindowState.singleSelectionItems;
        }
        // As in the audio view state, the checks follow the merge, so a null argument is rejected
        // only when its bit is clear.
        Intrinsics.checkNotNullParameter(sortDirection, "projectSortDirection");
        Intrinsics.checkNotNullParameter(list, "singleSelectionItems");
        return new ProjectSortingWindowState(z, sortDirection, list);
    }

    /** copy under its compiled Kotlin name (the project list's sort-direction handler calls it so). */
    public static ProjectSortingWindowState copy$default(ProjectSortingWindowState projectSortingWindowState, SortDirection sortDirection, ArrayList arrayList, int i) {
        return copy(projectSortingWindowState, sortDirection, arrayList, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProjectSortingWindowState)) {
            return false;
        }
        ProjectSortingWindowState projectSortingWindowState = (ProjectSortingWindowState) other;
        // The direction is compared with ==, by reference; the list is compared through its own
        // equals via Intrinsics.areEqual.
        if (this.isWindowShowed != projectSortingWindowState.isWindowShowed || this.projectSortDirection != projectSortingWindowState.projectSortDirection || !Intrinsics.areEqual(this.singleSelectionItems, projectSortingWindowState.singleSelectionItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.isWindowShowed ? 1 : 0;
        // Example: for a shown window the fold starts at 1*31, then adds the direction hash and
        // multiplies by 31 before adding the list hash.
        int i3 = ((i * 31) + this.projectSortDirection.hashCode()) * 31;
        return this.singleSelectionItems.hashCode() + i3;
    }

    @Override
    public final String toString() {
        SortDirection sortDirection = this.projectSortDirection;
        // Prints the three constructor fields in order; sortingTypes is not printed.
        return FilterUtils.appendListAndString(new StringBuilder("ProjectSortingWindowState(isWindowShowed=").append(this.isWindowShowed).append(", projectSortDirection=").append(sortDirection).append(", singleSelectionItems="), this.singleSelectionItems, ")");
    }
}
