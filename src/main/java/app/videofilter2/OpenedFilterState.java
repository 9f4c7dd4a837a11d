/*
 * Opened variant of DeleteUserPresetState that names the preset by id and by filterKeyName; value
 * equality uses both.
 */
package app.videofilter2;

import kotlin.jvm.internal.Intrinsics;

public final class OpenedFilterState extends DeleteUserPresetState {
    public final int id;
    /**
     * Checked for null in the constructor, since hashCode calls its hashCode.
     */
    public final String filterKeyName;

    public OpenedFilterState(int id, String filterKeyName) {
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        this.id = id;
        this.filterKeyName = filterKeyName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenedFilterState)) {
            return false;
        }
        OpenedFilterState openedFilterState = (OpenedFilterState) obj;
        if (this.id != openedFilterState.id || !Intrinsics.areEqual(this.filterKeyName, openedFilterState.filterKeyName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the id plus the key name's hash; for example, id 1 with key hash k gives k +
        // 31.
        return this.filterKeyName.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "Opened(id=" + this.id + ", filterKeyName=" + this.filterKeyName + ")";
    }
}
