package app.scene;

/**
 * @property headersVisible A flag indicating whether headers are visible (true) or hidden (false).
 * @property mixersVisible A flag indicating whether mixers are visible (true) or hidden (false).
 */
public final class HeadersMixersVisibility {
    /**
     * Plain value holder; equality and hash use both flags, so two instances with the same pair of
     * flags are interchangeable as keys or state.
     */
    public final boolean headersVisible;
    public final boolean mixersVisible;

    public HeadersMixersVisibility(boolean headersVisible, boolean mixersVisible) {
        this.headersVisible = headersVisible;
        this.mixersVisible = mixersVisible;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeadersMixersVisibility)) {
            return false;
        } else {
            HeadersMixersVisibility that = (HeadersMixersVisibility)other;
            if (this.headersVisible != that.headersVisible) {
                return false;
            } else {
                return this.mixersVisible == that.mixersVisible;
            }
        }
    }

    public final int hashCode() {
        // Each flag contributes 0 or 1, so the four combinations hash to 0, 1, 31 and 32 and never
        // collide.
        int result = this.headersVisible ? 1 : 0;
        result = result * 31 + (this.mixersVisible ? 1 : 0);
        return result;
    }

    public final String toString() {
        return "HeadersMixersVisibility(isHeadersVisible=" + this.headersVisible + ", isMixersVisible=" + this.mixersVisible + ")";
    }
}
