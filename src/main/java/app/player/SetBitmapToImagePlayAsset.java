/*
 * Immutable pairing of a play asset id with a non-null Android Bitmap. Equality and hashing depend
 * on both, using the bitmap's own equals and hashCode.
 */
package app.player;

import android.graphics.Bitmap;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class SetBitmapToImagePlayAsset extends c_2 {
    public final int playAssetId;
    public final Bitmap bitmap;

    public SetBitmapToImagePlayAsset(int playAssetId, Bitmap bitmap) {
        super();
        // A null bitmap is rejected with a NullPointerException, so equals and hashCode never see
        // one.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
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
        if (this != other) {
            if (!(other instanceof SetBitmapToImagePlayAsset)) {
                return false;
            } else {
                SetBitmapToImagePlayAsset that = (SetBitmapToImagePlayAsset) other;
                if (this.playAssetId != that.playAssetId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.bitmap, that.bitmap)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: id 2 contributes 2*31 = 62, and the bitmap's hash is added to that.
        return Integer.hashCode(this.playAssetId) * 31 + this.bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "SetBitmapToImagePlayAsset(playAssetId=" + this.playAssetId + ", bitmap=" + this.bitmap + ")";
    }
}
