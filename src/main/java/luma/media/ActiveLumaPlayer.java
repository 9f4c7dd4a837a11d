/*
 * Value record for a player on a track level: its position, play asset and an int surface texture
 * hash code. Equality, hashing and string form cover all four fields, in that order.
 */
package luma.media;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActiveLumaPlayer {

    public final int trackLevel;
    public final long currentLumaTrackPositionMs;
    public final PlayAsset playAsset;
    /**
     * Held and compared as a plain int.
     */
    public final int surfaceTextureHashCode;

    public

    ActiveLumaPlayer(
            int trackLevel,
            long currentLumaTrackPositionMs,
            @NotNull PlayAsset playAsset,
            int surfaceTextureHashCode
    ) {
        // Intrinsics.checkNotNullParameter throws NullPointerException naming the parameter, so
        // playAsset is never null afterwards.
        Intrinsics.checkNotNullParameter(playAsset, "playAsset");
        this.trackLevel = trackLevel;
        this.currentLumaTrackPositionMs = currentLumaTrackPositionMs;
        this.playAsset = playAsset;
        this.surfaceTextureHashCode = surfaceTextureHashCode;
    }


    @NotNull
    public final PlayAsset getPlayAsset() {
        return this.playAsset;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof ActiveLumaPlayer)) {
            return false;
        } else {

            ActiveLumaPlayer other = (ActiveLumaPlayer) obj;

            // Cheap primitive comparisons run before the asset's equals.
            if (this.trackLevel != other.trackLevel) {
                return false;
            } else if (this.currentLumaTrackPositionMs != other.currentLumaTrackPositionMs) {
                return false;
            } else if (!Intrinsics.areEqual(this.playAsset, other.playAsset)) {
                return false;
            } else if (this.surfaceTextureHashCode != other.surfaceTextureHashCode) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int _hash = Integer.hashCode(this.trackLevel);
        _hash = _hash * 31 + Long.hashCode(this.currentLumaTrackPositionMs);
        // No null guard is needed, because the constructor rejects a null asset.
        _hash = _hash * 31 + this.playAsset.hashCode();
        _hash = _hash * 31 + Integer.hashCode(this.surfaceTextureHashCode);
        return _hash;
    }

    @Override
    public final String toString() {
        // Every field is printed under its own name.
        return "ActiveLumaPlayer(" +
                "trackLevel=" + this.trackLevel +
                ", currentLumaTrackPositionMs=" + this.currentLumaTrackPositionMs +
                ", playAsset=" + this.playAsset +
                ", surfaceTextureHashCode=" + this.surfaceTextureHashCode +
                ')';
    }
}
