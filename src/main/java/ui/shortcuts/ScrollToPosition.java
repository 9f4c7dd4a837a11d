/*
 * An immutable value holding a target list position. It is compared by that position alone, so two
 * instances with the same number are equal and hash alike.
 */
package ui.shortcuts;

public final class ScrollToPosition {
    /**
     * Stored as given, with no range check; negative values are accepted.
     */
    public final int position;

    public ScrollToPosition(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToPosition)) {
            return false;
        }
        return this.position == ((ScrollToPosition) obj).position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ScrollToPosition(position=").append(this.position).append(")").toString();
    }
}
