/*
 * Bundles a decoded bitmap with its width and height; ImagePlayerController stores these in
 * bitmapCache and copies them into each ActiveLumaImage. The fields are final, and equals,
 * hashCode and toString cover all three.
 */
package app.imageplayer;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import text.FloatHashUtil;

public final class PreparedBitmap {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public PreparedBitmap(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    /**
     * Equality compares the bitmap through Intrinsics.areEqual plus width and height, matching the fields used
     * in hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreparedBitmap)) {
            return false;
        }
        PreparedBitmap other = (PreparedBitmap) o;
        if (!Intrinsics.areEqual(bitmap, other.bitmap)) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        return height == other.height;
    }

    @Override
    public final int hashCode() {
        // The bitmap's hash times 31 is passed with width and 31 to g6_2.a, and height's
        // Integer.hashCode is added to that result, so objects equal under equals hash the same.
        int result = bitmap.hashCode() * 31;
        int combined = g6_2.a(width, result, 31);
        return Integer.hashCode(height) + combined;
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendEnd(new StringBuilder("PreparedBitmap(bitmap=").append(bitmap).append(", width=")
                .append(width).append(", height="), height, ")");
    }
}
