/*
 * Carries a horizontal alignment and a selectAll flag as a small value object with field-based
 * equals, hashCode and toString.
 */
package app.title;

public final class OpenEditTitleTextDialog {
    public final boolean selectAll;
    public final com.pelnodor.luma.domain.entity.title.HorizontalAlignment horizontalAlignment;

    public OpenEditTitleTextDialog(com.pelnodor.luma.domain.entity.title.HorizontalAlignment horizontalAlignment) {
        // The only constructor fixes selectAll to true, so instances made here differ only by
        // horizontalAlignment.
        this.selectAll = true;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OpenEditTitleTextDialog that)) {
            return false;
        } else if (this.selectAll != that.selectAll) {
            return false;
        } else {
            return this.horizontalAlignment == that.horizontalAlignment;
        }
    }

    @Override
    public final int hashCode() {
        // With selectAll true the hash is 1*31 = 31 plus the alignment's hash code.
        return (this.selectAll ? 1 : 0) * 31 + this.horizontalAlignment.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenEditTitleTextDialog(selectAll=" + this.selectAll + ", horizontalAlignment=" + this.horizontalAlignment + ')';
    }
}
