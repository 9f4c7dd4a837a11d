/*
 * Pairs a track level with a hidden flag as an immutable value. Equality needs both to match, and
 * the hash mixes them with 31.
 */
package app.player;

/**
 * Set whether a track should be displayed or not
 *
 * @param isHidden The track should or shouldn't be shown/rendered
 */
public final class SetTrackLevelVisibility extends com.bumptech.glide.c_2 {

    /**
     * Compared by value, with no range check, so any int is accepted.
     */
    public final int trackLevel;
    public final boolean isHidden;

    public SetTrackLevelVisibility(int trackLevel, boolean isHidden) {
        this.trackLevel = trackLevel;
        this.isHidden = isHidden;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetTrackLevelVisibility)) {
            return false;
        }
        SetTrackLevelVisibility otherObj = (SetTrackLevelVisibility) obj;
        if (trackLevel != otherObj.trackLevel) {
            return false;
        }
        if (isHidden != otherObj.isHidden) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, trackLevel 2 with isHidden true gives 2 * 31 + 1 = 63.
        return (Integer.hashCode(trackLevel) * 31) + (isHidden ? 1 : 0);
    }

    public final String toString() {
        // Closes with a char ')' where the sibling classes use the string ")"; the output is the
        // same.
        return "SetTrackLevelVisibility(trackLevel=" + trackLevel + ", isHidden=" + isHidden + ')';
    }
}
