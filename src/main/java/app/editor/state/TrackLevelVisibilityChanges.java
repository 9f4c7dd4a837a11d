/*
 * Pairs an integer track level with a hidden flag. Two instances are equal when both match, and
 * the hash is 31 * trackLevel, plus 1 when hidden.
 */
package app.editor.state;

public final class TrackLevelVisibilityChanges {
    public final int trackLevel;
    public final boolean isHidden;

    public TrackLevelVisibilityChanges() {
        // Defaults to Integer.MIN_VALUE and not hidden, so every instance built this way equals
        // every other one.
        this(Integer.MIN_VALUE, false);
    }

    public TrackLevelVisibilityChanges(int trackLevel, boolean isHidden) {
        this.trackLevel = trackLevel;
        this.isHidden = isHidden;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackLevelVisibilityChanges)) {
            return false;
        }
        TrackLevelVisibilityChanges trackLevelVisibilityChanges = (TrackLevelVisibilityChanges) obj;
        if (this.trackLevel != trackLevelVisibilityChanges.trackLevel) {
            return false;
        }
        return this.isHidden == trackLevelVisibilityChanges.isHidden;
    }

    public final int hashCode() {
        // Multiplying by 31 wraps around: Integer.MIN_VALUE * 31 is again Integer.MIN_VALUE in int
        // arithmetic, so the default instance hashes to -2147483648. Level 2 when hidden gives 63.
        int result = Integer.hashCode(this.trackLevel) * 31;
        return result + (this.isHidden ? 1 : 0);
    }

    public final String toString() {
        return "TrackLevelVisibilityChanges(trackLevel=" + this.trackLevel + ", isHidden=" + this.isHidden + ")";
    }
}
