/*
 * Immutable snapshot of the image preview screen: the bitmap, the image asset, the full-screen
 * flag, the title text and whether the player panels are shown. Changes are made by building a new
 * instance through copy$default. equals and hashCode cover all five fields, so two snapshots with
 * the same contents compare equal and hash alike.
 */
package app.player.ui;

import android.graphics.Bitmap;

import app.filters.animation.CommonUtils;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

public final class ViewState {
    public final MediaAsset.Image asset;
    public final Bitmap bitmap;
    public final String imageTitle;
    public final boolean isFullScreenMode;
    public final boolean isPlayerPanelsVisible;

    /**
     * Defaults are no bitmap or asset, not full screen, an empty title and panels visible.
     */
    public ViewState() {
        this((Bitmap) null, (MediaAsset.Image) null, false, "", true);
    }

    public ViewState(Bitmap bitmap2, MediaAsset.Image asset2, boolean z, String str, boolean z2) {
        Intrinsics.checkNotNullParameter(str, "imageTitle");
        this.bitmap = bitmap2;
        this.asset = asset2;
        this.isFullScreenMode = z;
        this.imageTitle = str;
        this.isPlayerPanelsVisible = z2;
    }

    /**
     * Each bit of the mask keeps one field from the old state instead of the argument: 1 for the
     * bitmap, 2 the asset, 4 the full-screen flag, 8 the title and 16 panel visibility. With 28 (4
     * + 8 + 16), as PreviewViewModel passes, the bitmap and asset come from the arguments and the
     * other three are kept.
     */
    public static ViewState copy$default(ViewState viewState, Bitmap bitmap2, MediaAsset.Image asset2, boolean z, boolean z2, int i) {
        if ((i & 1) != 0) {
            bitmap2 = viewState.bitmap;
        }
        Bitmap bitmap3 = bitmap2;
        if ((i & 2) != 0) {
            asset2 = viewState.asset;
        }
        MediaAsset.Image asset3 = asset2;
        if ((i & 4) != 0) {
            z = viewState.isFullScreenMode;
        }
        boolean z3 = z;
        String str2 = null;
        if ((i & 8) != 0) {
            str2 = viewState.imageTitle;
        }
        if ((i & 16) != 0) {
            z2 = viewState.isPlayerPanelsVisible;
        }
        // The title has no argument of its own, so it is filled only from the old state through
        // bit 8.
        Intrinsics.checkNotNullParameter(str2, "imageTitle");
        return new ViewState(bitmap3, asset3, z3, str2, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        // Intrinsics.areEqual compares the bitmap, asset and title with their own equals and
        // treats two nulls as equal; the booleans are compared directly.
        if (!Intrinsics.areEqual(this.bitmap, viewState.bitmap) || !Intrinsics.areEqual(this.asset, viewState.asset) || this.isFullScreenMode != viewState.isFullScreenMode || !Intrinsics.areEqual(this.imageTitle, viewState.imageTitle) || this.isPlayerPanelsVisible != viewState.isPlayerPanelsVisible) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31. A null bitmap or asset contributes
     * 0, each boolean contributes 1 or 0, and the title is mixed in through
     * CommonUtils.combineHash.
     */
    @Override
    public final int hashCode() {
        int i;
        Bitmap bitmap2 = this.bitmap;
        int i2 = 0;
        int hashCode = (bitmap2 == null ? 0 : bitmap2.hashCode()) * 31;
        MediaAsset.Image asset2 = this.asset;
        if (asset2 != null) {
            i2 = asset2.hashCode();
        }
        int i3 = (hashCode + i2) * 31;
        boolean z = this.isFullScreenMode;
        int i4 = 1;
        if (z) {
            i = 1;
        } else {
            i = 0;
        }
        int n = CommonUtils.combineHash(this.imageTitle, (i3 + i) * 31, 31);
        boolean z2 = this.isPlayerPanelsVisible;
        if (!z2) {
            i4 = 0;
        }
        return n + i4;
    }

    /**
     * Lists every field by name in declaration order; the last flag and the closing parenthesis
     * are appended through g6_2.l.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewState(bitmap=");
        sb.append(this.bitmap);
        sb.append(", asset=");
        sb.append(this.asset);
        sb.append(", isFullScreenMode=");
        sb.append(this.isFullScreenMode);
        sb.append(", imageTitle=");
        sb.append(this.imageTitle);
        sb.append(", isPlayerPanelsVisible=");
        return g6_2.l(sb, this.isPlayerPanelsVisible, ")");
    }
}
