/*
 * Holds one boolean flag as an immutable value. Equality, hash and text form all come from that
 * flag alone.
 */
package app.player;

/**
 * Exits the trim preview mode.
 */
public final class CancelTrimPreviewMode extends com.bumptech.glide.c_2 {

    /**
     * The only state. Two instances with the same flag are equal.
     */
    public final boolean isPlaybackChanged;

    public CancelTrimPreviewMode(boolean isPlaybackChanged) {
        this.isPlaybackChanged = isPlaybackChanged;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelTrimPreviewMode)) {
            return false;
        }
        CancelTrimPreviewMode otherObj = (CancelTrimPreviewMode) obj;
        if (isPlaybackChanged != otherObj.isPlaybackChanged) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Yields 1 for true and 0 for false, so instances split into exactly two hash buckets.
        return (isPlaybackChanged ? 1 : 0);
    }

    public final String toString() {
        return "CancelTrimPreviewMode(isPlaybackChanged=" + isPlaybackChanged + ")";
    }
}
