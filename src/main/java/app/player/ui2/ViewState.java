/*
 * Immutable snapshot of the title preview screen, holding the rendered bitmap, the title asset it
 * came from, and two display flags. Updates build a new instance through copy, and equals and
 * hashCode cover all four fields.
 */
package app.player.ui2;

import android.graphics.Bitmap;

import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.jvm.internal.Intrinsics;

public final class ViewState {

    public final Bitmap bitmap;
    public final MediaAsset.Title titleMediaAsset;
    public final boolean isFullScreenMode;
    public final boolean isPlayerPanelsVisible;

    /**
     * Starts with no bitmap or title, full screen off, and the player panels visible.
     */
    public ViewState() {
        this(null, null, false, true);
    }

    public ViewState(Bitmap bitmap, MediaAsset.Title titleMediaAsset, boolean isFullScreenMode, boolean isPlayerPanelsVisible) {
        this.bitmap = bitmap;
        this.titleMediaAsset = titleMediaAsset;
        this.isFullScreenMode = isFullScreenMode;
        this.isPlayerPanelsVisible = isPlayerPanelsVisible;
    }

    // Each set bit of the mask keeps the corresponding value of the given state
    public static ViewState copy(
            ViewState viewState,
            Bitmap bitmap,
            MediaAsset.Title titleMediaAsset,
            boolean isFullScreenMode,
            boolean isPlayerPanelsVisible,
            int mask
    ) {
        // For example, mask 3 keeps the bitmap and title and takes both passed flags, while mask 0
        // takes every passed value; bits above 8 are ignored.
        Bitmap mBitmap = (mask & 1) != 0 ? viewState.bitmap : bitmap;
        MediaAsset.Title mTitleMediaAsset = (mask & 2) != 0 ? viewState.titleMediaAsset : titleMediaAsset;
        boolean mIsFullScreenMode = (mask & 4) != 0 ? viewState.isFullScreenMode : isFullScreenMode;
        boolean mIsPlayerPanelsVisible = (mask & 8) != 0 ? viewState.isPlayerPanelsVisible : isPlayerPanelsVisible;

        return new ViewState(mBitmap, mTitleMediaAsset, mIsFullScreenMode, mIsPlayerPanelsVisible);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ViewState))
            return false;
        ViewState other = (ViewState) obj;
        // Bitmap and title are compared with Intrinsics.areEqual, which treats two nulls as equal
        // and otherwise calls equals.
        if (!Intrinsics.areEqual(this.bitmap, other.bitmap))
            return false;
        if (!Intrinsics.areEqual(this.titleMediaAsset, other.titleMediaAsset))
            return false;
        if (this.isFullScreenMode != other.isFullScreenMode)
            return false;
        return this.isPlayerPanelsVisible == other.isPlayerPanelsVisible;
    }


    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31 and null as 0. A default state with
        // panels visible hashes to ((0*31+0)*31+0)*31+1 = 1.
        int result = 0;

        int result1 = (this.bitmap == null) ? 0 : this.bitmap.hashCode();
        int result2 = 31 * result1;

        if (this.titleMediaAsset != null)
            result = this.titleMediaAsset.hashCode();

        int result3 = (result2 + result) * 31;
        int result4 = this.isFullScreenMode ? 1 : 0;

        result4 = (result3 + result4) * 31;

        int result5 = result4;
        int result6 = this.isPlayerPanelsVisible ? 1 : 0;

        return result5 + result6;
    }


    @Override
    public final String toString() {
        // Bitmap and title are printed through their own toString, and a null one prints as null.
        return "ViewState(" +
                "bitmap=" + this.bitmap + ", " +
                "titleMediaAsset=" + this.titleMediaAsset + ", " +
                "isFullScreenMode=" + this.isFullScreenMode + ", " +
                "isPlayerPanelsVisible=" + this.isPlayerPanelsVisible +
                ")";
    }
}
