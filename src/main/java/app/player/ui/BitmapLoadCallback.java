/*
 * Receives the outcome of an image load for one asset and pushes it into the fragment's
 * PreviewViewModel, then hides the fragment's progress indicator. A ready resource is assumed to
 * be a Bitmap and is cast to one. When the load is cleared, the asset is shown with a null bitmap,
 * so the state stops pointing at the earlier image.
 */
package app.player.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.pelnodor.luma.domain.entity.MediaAsset;

import images.ImageTarget;

public final class BitmapLoadCallback extends ImageTarget {
    public final ImagePreviewFragment fragment;
    public final MediaAsset.Image image;

    public BitmapLoadCallback(ImagePreviewFragment imagePreviewFragment, MediaAsset.Image image) {
        this.fragment = imagePreviewFragment;
        this.image = image;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        ((PreviewViewModel) imagePreviewFragment.getViewModel()).showBitmap(this.image, bitmap);
        imagePreviewFragment.hideProgress();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        ((PreviewViewModel) imagePreviewFragment.getViewModel()).showBitmap(this.image, (Bitmap) null);
        imagePreviewFragment.hideProgress();
    }
}
