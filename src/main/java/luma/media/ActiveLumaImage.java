/*
 * Value holder for an image shown at a track position: its asset, texture id, bitmap with
 * dimensions, and an effects flag. equals, hashCode and toString cover every field. bitmap is the
 * only non-final field, so reassigning it changes equality and hash for an instance already stored
 * in a hash-based collection.
 */
package luma.media;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class ActiveLumaImage {
    public final long positionMs;
    public final PlayAsset playAsset;
    public final int textureId;

    /**
     * Mutable, unlike every other field here.
     */
    public Bitmap bitmap;
    public final int bitmapWidth;
    public final int bitmapHeight;

    public final boolean isEffectsDisabled;

    public ActiveLumaImage(long currentLumaTrackPositionMs, @Nullable PlayAsset playAsset, int textureId, @Nullable Bitmap bitmap, int bitmapWidth, int bitmapHeight, boolean isEffectsDisabled) {
        this.positionMs = currentLumaTrackPositionMs;
        this.playAsset = playAsset;
        this.textureId = textureId;
        this.bitmap = bitmap;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        this.isEffectsDisabled = isEffectsDisabled;
    }


    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof ActiveLumaImage)) {
            return false;
        } else {

            ActiveLumaImage other = (ActiveLumaImage) obj;

            // Fields are compared in declaration order; Intrinsics.areEqual treats two nulls as
            // equal, which matters for the nullable playAsset and bitmap.
            if (this.positionMs != other.positionMs) {
                return false;
            } else if (!Intrinsics.areEqual(this.playAsset, other.playAsset)) {
                return false;
            } else if (this.textureId != other.textureId) {
                return false;
            } else if (!Intrinsics.areEqual(this.bitmap, other.bitmap)) {
                return false;
            } else if (this.bitmapWidth != other.bitmapWidth) {
                return false;
            } else if (this.bitmapHeight != other.bitmapHeight) {
                return false;
            } else if (this.isEffectsDisabled != other.isEffectsDisabled) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step is hash*31 + field hash, in the same field order as equals.
        int _hash = Long.hashCode(this.positionMs);
        // playAsset is declared nullable; a null asset hashes as 0, matching equals, which
        // accepts it.
        _hash = _hash * 31 + (this.playAsset == null ? 0 : this.playAsset.hashCode());
        _hash = _hash * 31 + Integer.hashCode(this.textureId);
        // A null bitmap hashes as 0, consistent with equals accepting null.
        _hash = _hash * 31 + (this.bitmap == null ? 0 : this.bitmap.hashCode());
        _hash = _hash * 31 + Integer.hashCode(this.bitmapWidth);
        _hash = _hash * 31 + Integer.hashCode(this.bitmapHeight);
        // Booleans contribute 1 or 0.
        _hash = _hash * 31 + (this.isEffectsDisabled ? 1 : 0);
        return _hash;
    }

    @Override
    public final String toString() {
        // positionMs is printed under the constructor parameter's name.
        return "ActiveLumaImage(" +
                "currentLumaTrackPositionMs=" + this.positionMs +
                ", playAsset=" + this.playAsset +
                ", textureId=" + this.textureId +
                ", bitmap=" + this.bitmap +
                ", bitmapWidth=" + this.bitmapWidth +
                ", bitmapHeight=" + this.bitmapHeight +
                ", isEffectsDisabled=" + this.isEffectsDisabled +
                ')';
    }
}
