/*
 * Immutable thumbnail row data holding a title, two optional bitmaps and a VeldaDex. It has value
 * equality over all four fields and a mask-driven copy that builds a changed instance. The
 * constructor null-checks only title; copy also checks veldaDex.
 */
package app.model.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

public final class VeldaDexThumbModel {
    public final VeldaDex veldaDex;
    public final String title;
    /**
     * Both bitmaps may be null; equals and hashCode handle null for them.
     */
    public final Bitmap thumbBitmap;
    public final Bitmap userVeldaDexBitmap;

    @Override
    public int hashCode(){
        // Null bitmaps hash as 0, and veldaDex is assumed non-null.
        int result = title.hashCode();
        result = (result * 31) + (thumbBitmap == null ? 0 : thumbBitmap.hashCode());
        result = (result * 31) + (userVeldaDexBitmap == null ? 0 : userVeldaDexBitmap.hashCode());
        result = (result * 31) + veldaDex.hashCode();
        return result;
    }

    @NonNull
    public String toString() {
        return "VeldaDexThumbModel(title=" + title + ", thumbBitmap=" + thumbBitmap + ", userVeldaDexBitmap=" + userVeldaDexBitmap + ", veldaDex=" + veldaDex + ")";
    }

    // Each set bit of mask keeps the source's field (title, thumbBitmap, userVeldaDexBitmap, veldaDex);
    // an unset bit takes the argument, or null for thumbBitmap
    @NonNull
    public static VeldaDexThumbModel copy(VeldaDexThumbModel model, String title, Bitmap userVeldaDexBitmap,
                                          VeldaDex.UserFilter userFilter, int mask) {
        // veldaDex takes userFilter unless bit 8 is set.
        VeldaDex veldaDex = userFilter;
        // For example, mask 0b1010 keeps thumbBitmap and veldaDex from the model and takes title
        // and userVeldaDexBitmap from the arguments. Mask 0 gives the arguments, a null thumbnail
        // and userFilter as veldaDex.
        if ((mask & 1) != 0) {
            title = model.title;
        }
        // There is no thumbnail argument, so an unset bit 2 always leaves the thumbnail null.
        Bitmap thumbBitmap = (mask & 2) != 0 ? model.thumbBitmap : null;
        if ((mask & 4) != 0) {
            userVeldaDexBitmap = model.userVeldaDexBitmap;
        }
        if ((mask & 8) != 0) {
            veldaDex = model.veldaDex;
        }
        // title and veldaDex must be non-null after masking, or these checks throw.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(veldaDex, "veldaDex");
        // The new instance shares bitmap references taken from the model or the arguments; the
        // constructor only assigns them.
        return new VeldaDexThumbModel(title, thumbBitmap, userVeldaDexBitmap, veldaDex);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VeldaDexThumbModel)) return false;
        VeldaDexThumbModel otherModel = (VeldaDexThumbModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so bitmaps are compared with Bitmap.equals.
        return Intrinsics.areEqual(title, otherModel.title)
                && Intrinsics.areEqual(thumbBitmap, otherModel.thumbBitmap)
                && Intrinsics.areEqual(userVeldaDexBitmap, otherModel.userVeldaDexBitmap)
                && Intrinsics.areEqual(veldaDex, otherModel.veldaDex);
    }

    /**
     * Only title is null-checked; the two bitmaps may be null.
     */
    public VeldaDexThumbModel(String title, Bitmap thumbBitmap, Bitmap userVeldaDexBitmap, VeldaDex veldaDex) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.thumbBitmap = thumbBitmap;
        this.userVeldaDexBitmap = userVeldaDexBitmap;
        this.veldaDex = veldaDex;
    }
}
