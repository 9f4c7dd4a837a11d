/*
 * Immutable wrapper around one dragged play asset id; equality compares the id, and the hash is
 * the id itself.
 */
package app.player;

import com.bumptech.glide.c_2;

import util.FloatHashUtil;

public final class SetDraggedPlayAsset extends c_2 {
    public final int draggedPlayAssetId;

    public SetDraggedPlayAsset(int draggedPlayAssetId) {
        super();
        this.draggedPlayAssetId = draggedPlayAssetId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetDraggedPlayAsset)) {
                return false;
            } else {
                SetDraggedPlayAsset that = (SetDraggedPlayAsset) other;
                return this.draggedPlayAssetId == that.draggedPlayAssetId;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.draggedPlayAssetId);
    }

    @Override
    public final String toString() {
        // FloatHashUtil.appendInt places the id between the prefix and the closing parenthesis.
        return FloatHashUtil.appendInt(new StringBuilder("SetDraggedPlayAsset(draggedPlayAssetId="), this.draggedPlayAssetId, ")");
    }
}
