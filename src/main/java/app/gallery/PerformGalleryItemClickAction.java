/*
 * Marker2 action holding one item position, with value equality on that int.
 */
package app.gallery;

import strings.FloatHashUtil;

public final class PerformGalleryItemClickAction implements Marker2 {
    public final int position;

    public PerformGalleryItemClickAction(int n) {
        this.position = n;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerformGalleryItemClickAction)) {
            return false;
        }
        // Only positions are compared, so two actions for position 3 are equal.
        return this.position == ((PerformGalleryItemClickAction) obj).position;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so position 3 hashes to 3 and a negative
        // position hashes to that same negative number.
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return FloatHashUtil.appendIntAndString(new StringBuilder("PerformGalleryItemClick(position="), this.position, ")");
    }
}
