/*
 * Immutable snapshot pairing a position in milliseconds with a list of video tracks, compared and
 * hashed by both values.
 */
package luma.media;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTracksUpdate {
    public final long lumaTrackPositionMs;
    public final List trackList;

    /**
     * The list reference is kept as passed, with no copy and no null check, so caller changes to
     * it afterwards alter this object's equality and hash.
     */
    public VideoTracksUpdate(long lumaTrackPositionMs, ArrayList trackList) {
        this.lumaTrackPositionMs = lumaTrackPositionMs;
        this.trackList = trackList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoTracksUpdate)) {
            return false;
        }
        VideoTracksUpdate other = (VideoTracksUpdate) o;
        if (lumaTrackPositionMs != other.lumaTrackPositionMs) {
            return false;
        }
        if (!Intrinsics.areEqual(trackList, other.trackList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The position hash times 31 plus the list hash; the list must be non-null here, and
        // reordering its elements changes both hash and equality.
        int result = Long.hashCode(lumaTrackPositionMs) * 31;
        return trackList.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "VideoTracksUpdate(lumaTrackPositionMs=" + lumaTrackPositionMs + ", trackList=" + trackList + ")";
    }
}
