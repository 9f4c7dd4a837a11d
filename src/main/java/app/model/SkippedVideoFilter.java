/*
 * Value object tying an int media asset id to a required VideoFilter, compared by value on both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;

public final class SkippedVideoFilter {
    public final int mediaAssetId;
    public final VideoFilter videoFilter;

    public SkippedVideoFilter(int mediaAssetId, VideoFilter videoFilter) {
        // The filter must be non-null; the id is taken as given, including zero or a negative
        // value.
        Intrinsics.checkNotNullParameter(videoFilter, "videoFilter");
        this.mediaAssetId = mediaAssetId;
        this.videoFilter = videoFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkippedVideoFilter)) {
            return false;
        }
        SkippedVideoFilter filter = (SkippedVideoFilter) other;
        // The cheap int comparison runs first, so the filter's own equals runs only when the ids
        // match.
        if (mediaAssetId != filter.mediaAssetId) {
            return false;
        }
        return Intrinsics.areEqual(videoFilter, filter.videoFilter);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(mediaAssetId);
        // Example: id 5 hashes to 5 and gives 155 plus the filter's hash.
        return (result * 31) + videoFilter.hashCode();
    }

    @Override
    public final String toString() {
        return "SkippedVideoFilter(mediaAssetId=" + mediaAssetId + ", videoFilter=" + videoFilter + ")";
    }
}
