/*
 * An immutable pair of integer coordinates compared by value. Two instances are equal exactly when
 * both posX and posY match, and the hash combines the two fields the same way.
 */
package app.gallery;

import text.StringBuilderUtils;

public final class DragStartPosition implements Marker2 {
    public final int posX;
    public final int posY;

    public DragStartPosition(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DragStartPosition)) {
            return false;
        }
        DragStartPosition dragStartPosition = (DragStartPosition) obj;
        return this.posX == dragStartPosition.posX && this.posY == dragStartPosition.posY;
    }

    @Override
    public final int hashCode() {
        // The hash is x times 31 plus y, so (2, 3) hashes to 65. Swapped coordinates (3, 2) give
        // 95, so they rarely collide.
        return (Integer.hashCode(this.posX) * 31) + Integer.hashCode(this.posY);
    }

    @Override
    public final String toString() {
        // The builder holds the label, x and ", y=". The helper is handed y and the closing
        // parenthesis.
        return StringBuilderUtils.appendIntAndClose(new StringBuilder("StartDragNDropFromGallery(x=").append(this.posX).append(", y="), this.posY, ")");
    }
}
