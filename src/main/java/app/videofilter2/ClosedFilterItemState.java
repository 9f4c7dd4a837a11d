/*
 * Immutable value for the Closed state of RenameUserPresetState, holding the preset id and the
 * name it had; equality, hashing and text all use both fields.
 */
package app.videofilter2;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedFilterItemState extends RenameUserPresetState {
    public final int id;
    public final String oldName;

    public ClosedFilterItemState(int id, String oldName) {
        Intrinsics.checkNotNullParameter(oldName, "oldName");
        this.id = id;
        this.oldName = oldName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClosedFilterItemState)) {
            return false;
        }
        ClosedFilterItemState closedFilterItemState = (ClosedFilterItemState) obj;
        if (this.id != closedFilterItemState.id || !Intrinsics.areEqual(this.oldName, closedFilterItemState.oldName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id plus the name's hash; for example, id 3 with a name hashing
        // to h gives h + 93.
        return this.oldName.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "Closed(id=" + this.id + ", oldName=" + this.oldName + ")";
    }
}
