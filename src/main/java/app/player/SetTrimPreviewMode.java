/*
 * Wraps one play asset id as an immutable value. Equality and hash follow the id only, and the
 * text form goes through the FloatHashUtil helper.
 */
package app.player;

import hashing.FloatHashUtil;

/**
 * Enters trim preview mode for a play asset.
 *
 * @param playAssetId id of the play asset to preview
 */
public final class SetTrimPreviewMode extends com.bumptech.glide.c_2 {

    /**
     * The only state. Any int is accepted, with no validity check.
     */
    public final int playAssetId;

    public SetTrimPreviewMode(int playAssetId) {
        this.playAssetId = playAssetId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetTrimPreviewMode)) {
            return false;
        }
        SetTrimPreviewMode otherObj = (SetTrimPreviewMode) obj;
        if (playAssetId != otherObj.playAssetId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so id 5 hashes to 5.
        return Integer.hashCode(playAssetId);
    }

    public final String toString() {
        // The helper receives the builder with the prefix, the id and the closing suffix.
        return FloatHashUtil.appendWithSuffix(new StringBuilder("SetTrimPreviewMode(playAssetId="), playAssetId, ")");
    }
}
