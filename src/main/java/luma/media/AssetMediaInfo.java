/*
 * Value record for an asset placed on a track: its id, track level, absolute start and end in
 * milliseconds, and its MediaInfo2. Equality and hashing cover all five fields.
 */
package luma.media;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AssetMediaInfo {

    public final int assetId;
    public final int trackLevel;
    public final long absoluteStartTimeMs;
    public final long absoluteEndTimeMs;
    public final MediaInfo2 mediaInfo;

    public AssetMediaInfo(int assetId, int trackLevel, long absoluteStartTimeMs, long absoluteEndTimeMs, @NotNull MediaInfo2 mediaInfo) {
        // Throws NullPointerException on a null mediaInfo; the ids and times are stored without
        // range or ordering checks.
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        this.assetId = assetId;
        this.trackLevel = trackLevel;
        this.absoluteStartTimeMs = absoluteStartTimeMs;
        this.absoluteEndTimeMs = absoluteEndTimeMs;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof AssetMediaInfo)) {
            return false;
        } else {

            AssetMediaInfo other = (AssetMediaInfo) obj;

            // Primitive fields are compared first, and mediaInfo's equals only when all of them
            // match.
            if (this.assetId != other.assetId) {
                return false;
            } else if (this.trackLevel != other.trackLevel) {
                return false;
            } else if (this.absoluteStartTimeMs != other.absoluteStartTimeMs) {
                return false;
            } else if (this.absoluteEndTimeMs != other.absoluteEndTimeMs) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaInfo, other.mediaInfo)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int _hash = Integer.hashCode(this.assetId);
        _hash = _hash * 31 + Integer.hashCode(this.trackLevel);
        // Long.hashCode folds the high and low 32 bits with XOR.
        _hash = _hash * 31 + Long.hashCode(this.absoluteStartTimeMs);
        _hash = _hash * 31 + Long.hashCode(this.absoluteEndTimeMs);
        // No null guard is needed, because the constructor rejects a null mediaInfo.
        _hash = _hash * 31 + this.mediaInfo.hashCode();
        return _hash;
    }

    @Override
    public final String toString() {
        return "AssetMediaInfo(" +
                "assetId=" + this.assetId +
                ", trackLevel=" + this.trackLevel +
                ", absoluteStartTimeMs=" + this.absoluteStartTimeMs +
                ", absoluteEndTimeMs=" + this.absoluteEndTimeMs +
                ", mediaInfo=" + this.mediaInfo +
                ')';
    }
}
