/*
 * Immutable pairing of an image track with its active play asset id; withPlayerTrack derives a
 * copy that swaps the track but keeps the id.
 */
package luma.media;

import kotlin.jvm.internal.Intrinsics;

public final class LumaImage {
    public final ImageTrack playerTrack;
    public final int activePlayAssetId;

    public LumaImage(ImageTrack playerTrack, int activePlayAssetId) {
        Intrinsics.checkNotNullParameter(playerTrack, "playerTrack");
        this.playerTrack = playerTrack;
        this.activePlayAssetId = activePlayAssetId;
    }

    /**
     * Returns a new instance and leaves image untouched; image must be non-null because its id is
     * read directly.
     */
    public static LumaImage withPlayerTrack(LumaImage image, ImageTrack playerTrack) {
        return new LumaImage(playerTrack, image.activePlayAssetId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LumaImage)) {
            return false;
        }
        LumaImage other = (LumaImage) o;
        if (!Intrinsics.areEqual(playerTrack, other.playerTrack)) {
            return false;
        }
        return activePlayAssetId == other.activePlayAssetId;
    }

    @Override
    public final int hashCode() {
        // The track hash times 31 plus the id, since Integer.hashCode returns the id itself; for
        // example a track hash of 2 and id 7 give 69.
        int result = playerTrack.hashCode() * 31;
        return Integer.hashCode(activePlayAssetId) + result;
    }

    @Override
    public final String toString() {
        return "LumaImage(playerTrack=" + playerTrack + ", activePlayAssetId=" + activePlayAssetId + ")";
    }
}
