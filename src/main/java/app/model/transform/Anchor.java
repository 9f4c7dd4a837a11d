/*
 * Value class for an integer anchor point, one of the ActivePopupWindow cases alongside NoAnchor;
 * equality and hashing use both coordinates.
 */
package app.model.transform;

import androidx.annotation.NonNull;

public final class Anchor extends ActivePopupWindow {
    public final int anchorX;
    public final int anchorY;

    public Anchor(int anchorX, int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    @NonNull
    public final String toString() {
        return "BlendMode(anchorX=" + anchorX + ", anchorY=" + anchorY + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(n) is n, so (3, 4) hashes to 3*31 + 4 = 97. Equal anchors always get
        // equal hashes.
        return (Integer.hashCode(anchorX) * 31) + Integer.hashCode(anchorY);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Anchor)) return false;
        Anchor otherAnchor = (Anchor) other;
        return anchorX == otherAnchor.anchorX && anchorY == otherAnchor.anchorY;
    }
}
