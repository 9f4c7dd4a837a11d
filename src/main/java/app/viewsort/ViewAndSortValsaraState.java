/*
 * Immutable snapshot of the view-and-sort panel's valsara section: the sort field items, four
 * filter flags and whether the valsara display sub-window is open. equals compares all six fields,
 * the list element by element in order through Objects.equals. hashCode folds the same six fields
 * with multiplier 31, so equal states hash alike.
 */
package app.viewsort;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public final class ViewAndSortValsaraState {
    /**
     * Kept by reference as given, with no copy. Equality and hash reflect the list's contents at
     * the moment they are called.
     */
    public final List viewSortFieldItems;
    public final boolean isTalentReleased;
    public final boolean is4kOnly;
    public final boolean isPropertyReleased;
    public final boolean isEditorial;
    public final boolean isValsaraDisplayOpened;

    public ViewAndSortValsaraState(List viewSortFieldItems, boolean isTalentReleased,
                                      boolean is4kOnly, boolean isPropertyReleased, boolean isEditorial,
                                      boolean isValsaraDisplayOpened) {
        this.viewSortFieldItems = viewSortFieldItems;
        this.isTalentReleased = isTalentReleased;
        this.is4kOnly = is4kOnly;
        this.isPropertyReleased = isPropertyReleased;
        this.isEditorial = isEditorial;
        this.isValsaraDisplayOpened = isValsaraDisplayOpened;
    }
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewAndSortValsaraState)) {
            return false;
        } else {
            ViewAndSortValsaraState that = (ViewAndSortValsaraState)other;
            if (!Objects.equals(this.viewSortFieldItems, that.viewSortFieldItems)) {
                return false;
            } else if (this.isTalentReleased != that.isTalentReleased) {
                return false;
            } else if (this.is4kOnly != that.is4kOnly) {
                return false;
            } else if (this.isPropertyReleased != that.isPropertyReleased) {
                return false;
            } else if (this.isEditorial != that.isEditorial) {
                return false;
            } else {
                return this.isValsaraDisplayOpened == that.isValsaraDisplayOpened;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: an empty list hashes to 1, so with all five flags false the result is 1 * 31^5
        // = 28629151. Setting only isValsaraDisplayOpened true makes it 28629152.
        int result = this.viewSortFieldItems.hashCode();
        result = result * 31 + (this.isTalentReleased ? 1 : 0);
        result = result * 31 + (this.is4kOnly ? 1 : 0);
        result = result * 31 + (this.isPropertyReleased ? 1 : 0);
        result = result * 31 + (this.isEditorial ? 1 : 0);
        return result * 31 + (this.isValsaraDisplayOpened ? 1 : 0);
    }

    @NonNull
    @Override
    public final String toString() {
        // Fields appear in the same order as the constructor parameters.
        return "ViewAndSortValsaraState(viewSortFieldItems=" + this.viewSortFieldItems + ", isTalentReleased=" + this.isTalentReleased + ", is4kOnly=" + this.is4kOnly + ", isPropertyReleased=" + this.isPropertyReleased + ", isEditorial=" + this.isEditorial + ", isValsaraDisplayOpened=" + this.isValsaraDisplayOpened + ")";
    }
}
