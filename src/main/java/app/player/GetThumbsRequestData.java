/*
 * Immutable request value with the same shape as the storyboard request: a play asset id and a
 * bitmap that may be null. Equality checks the id before the bitmap, and hashing combines both
 * fields with a multiplier of 31.
 */
package app.player;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class GetThumbsRequestData extends com.bumptech.glide.c_2 {
    public final Bitmap bitmap;
    public final int playAssetId;

    public GetThumbsRequestData(int playAssetId, Bitmap bitmap) {
        this.playAssetId = playAssetId;
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final int getPlayAssetId() {
        return this.playAssetId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetThumbsRequestData)) {
            return false;
        }

        GetThumbsRequestData other2 = (GetThumbsRequestData) other;

        // A mismatched id returns false before the bitmaps are compared.
        if (this.playAssetId != other2.playAssetId) {
            return false;
        }

        // areEqual treats two nulls as equal and calls equals otherwise.
        if (!Intrinsics.areEqual(this.bitmap, other2.bitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 with a null bitmap hashes to 2 * 31 + 0 = 62.
        int result = Integer.hashCode(this.playAssetId) * 31;
        int hashCode = result + (bitmap == null ? 0 : bitmap.hashCode());
        return hashCode;
    }

    @Override
    public final String toString() {
        return "GetThumbsRequestData(playAssetId=" + this.playAssetId + ", bitmap=" + this.bitmap + ")";
    }
}
