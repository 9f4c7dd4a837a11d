/*
 * Immutable pair of start and end positions in milliseconds with value equality. Each bound is
 * stored twice, under the long names and as start and end, and both copies are set from the same
 * constructor arguments.
 */
package app.player4;

import jo.FloatHashUtil;

public final class PlayTimeRange {
    public final long startTimePositionMs;
    /**
     * Neither bound is checked, so an end before the start is kept as given; PlaybackStopper
     * builds the empty range 0 to 0.
     */
    public final long endTimePositionMs;
    /** The range under the names the Java lambdas read (PlayerFragmentLambda 0/4). */
    public final long start;
    public final long end;

    public PlayTimeRange(long startTimePositionMs, long endTimePositionMs) {
        this.startTimePositionMs = startTimePositionMs;
        this.endTimePositionMs = endTimePositionMs;
        this.start = startTimePositionMs;
        this.end = endTimePositionMs;
    }

    public final long getStartTimePositionMs() {
        return this.startTimePositionMs;
    }

    public final long getEndTimePositionMs() {
        return this.endTimePositionMs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayTimeRange)) {
            return false;
        }
        PlayTimeRange playTimeRange = (PlayTimeRange) obj;
        // Only the long-named fields are compared; start and end are set from the same arguments,
        // so they add nothing to equality.
        return this.startTimePositionMs == playTimeRange.startTimePositionMs && this.endTimePositionMs == playTimeRange.endTimePositionMs;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: the range 1 to 2 hashes to 1 * 31 + 2 = 33.
        return Long.hashCode(this.endTimePositionMs) + (Long.hashCode(this.startTimePositionMs) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayTimeRange(startTimePositionMs=");
        sb.append(this.startTimePositionMs);
        sb.append(", endTimePositionMs=");
        return FloatHashUtil.appendAndBuild(sb, this.endTimePositionMs, ")");
    }
}
