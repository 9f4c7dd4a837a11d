/*
 * Immutable snapshot pairing a position in milliseconds with a list of image tracks, compared and
 * hashed by both values.
 */
package luma.media;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTracksUpdate {
    public final long lumaTrackPositionMs;
    public final List trackList;

    /**
     * The list reference is stored as given, not copied, so later changes by the caller show
     * through this object and change its equals and hashCode results.
     */
    public ImageTracksUpdate(long lumaTrackPositionMs, ArrayList trackList) {
        this.lumaTrackPositionMs = lumaTrackPositionMs;
        this.trackList = trackList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageTracksUpdate)) {
            return false;
        }
        ImageTracksUpdate other = (ImageTracksUpdate) o;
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
        // hashCode calls trackList.hashCode() directly, so the list must be non-null; list
        // equality requires the same elements in the same order.
        int result = Long.hashCode(lumaTrackPositionMs) * 31;
        return trackList.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ImageTracksUpdate(lumaTrackPositionMs=" + lumaTrackPositionMs + ", trackList=" + trackList + ")";
    }
}
