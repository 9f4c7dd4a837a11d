/*
 * Holds the image preview's ViewState, starting from its default. It offers a size helper, a
 * full-screen query, and an update that swaps in a new asset and bitmap while keeping the rest of
 * the state.
 */
package app.player.ui;

import android.graphics.Bitmap;
import android.util.Size;

import app.viewmodel.StateViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.math.MathKt;


public final class PreviewViewModel extends StateViewModel<ViewState> {
    public PreviewViewModel() {
        super(new ViewState());
    }

    // Fits the asset's aspect ratio into a box whose longer side is the given size
    public static Size scaledSize(MediaAsset.Image asset, int i) {
        // Example: a 1920×1080 asset with 1000 gives a ratio of 1.78, so the result is Size(1000,
        // 563). A 1080×1920 asset gives 0.5625, so the width rounds 562.5 up and the result is
        // Size(563, 1000).
        Intrinsics.checkNotNullParameter(asset, "asset");
        float f = (float) asset.getAssetWidth() / asset.getAssetHeight();
        int i1;
        if (f < 1.0F) {
            int rounded = MathKt.roundToInt(i * f);
            i1 = i;
            i = rounded;
        } else {
            i1 = MathKt.roundToInt(i / f);
        }
        return new Size(i, i1);
    }

    public final boolean isFullScreenMode() {
        return ((ViewState) getCurrentValue()).isFullScreenMode;
    }

    public final void showBitmap(MediaAsset.Image asset, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(asset, "asset");
        // A recycled bitmap can no longer be drawn, so it is stored as null instead.
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap = null;
        }
        // Mask 28 keeps the full-screen flag, the title and panel visibility from the current
        // state, and replaces only the bitmap and the asset.
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), bitmap, asset, false, false, 28));
    }
}
