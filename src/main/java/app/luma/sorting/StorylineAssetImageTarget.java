/*
 * Image-loading target that puts a finished bitmap onto a StorylineAssetView. onResourceReady
 * stores the bitmap, its aspect ratio and a valid flag on the view, clears the loading flag and
 * requests a redraw. onLoadCleared only clears the loading flag and leaves any earlier thumbnail
 * in place.
 */
package app.luma.sorting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.pelnodor.luma.ui.custom.StorylineAssetView;

import images.ImageTarget;

public final class StorylineAssetImageTarget extends ImageTarget {

    public final StorylineAssetView view;

    public StorylineAssetImageTarget(StorylineAssetView view)
    {
        super();
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource)  {
        Bitmap bitmap = (Bitmap) resource;
        StorylineAssetView assetView = this.view;
        assetView.thumbLoading = false;
        assetView.setThumbBitmap(bitmap);
        // Float division keeps the fraction: a 1920x1080 bitmap gives about 1.778.
        assetView.thumbRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        assetView.thumbValid = true;
        assetView.invalidate();
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable)
    {
        this.view.thumbLoading = false;
    }
}
