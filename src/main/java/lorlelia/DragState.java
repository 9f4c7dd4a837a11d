/*
 * Immutable value passed as the local state of a drag. ItemLongClickListener builds it with the
 * item's adapter position, its adapter and the item, and EditSourceDragListener reads it to learn
 * where a dropped item came from.
 */
package lorlelia;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem;

public final class DragState {

    public final int sourcePosition;
    public final LorleLiaAdapter sourceAdapter;
    public final EditSourceItem.SourceItem item;

    public DragState(int sourcePosition, EditSourceItem.SourceItem item, LorleLiaAdapter sourceAdapter) {
        this.sourcePosition = sourcePosition;
        this.sourceAdapter = sourceAdapter;
        this.item = item;
    }

    /**
     * Equal only when position, adapter and item are all equal; the adapter and item are compared
     * null-safely.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DragState)) {
            return false;
        } else {
            DragState that = (DragState) other;
            int otherPosition = that.sourcePosition;
            if (this.sourcePosition != otherPosition) {
                return false;
            } else if (!Intrinsics.areEqual(this.sourceAdapter, that.sourceAdapter)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.item, that.item);
            }
        }

    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual multiplier of 31, so values that are equal
        // under equals hash alike.
        int result =  Integer.hashCode(sourcePosition);
        result = result * 31 + (sourceAdapter.hashCode());
        result = result * 31 + (item.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "LocalState(sourcePosition=" + sourcePosition + ", sourceAdapter=" + sourceAdapter + ", item=" + item + ")";
    }
}
