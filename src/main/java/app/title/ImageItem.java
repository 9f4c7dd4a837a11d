/*
 * Wraps a title image layer as a LayerItem: it renders the layer into a BitmapDrawable through
 * TitleBitmapRenderer, labels itself with the image name read at construction, and bases equals
 * and hashCode on the wrapped layer alone.
 */
package app.title;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

import app.export.files.TitleBitmapRenderer;

public final class ImageItem extends LayerItem {
    public final TitleLayer.TitleImageLayer titleLayer;
    public final String imageName;

    public ImageItem(TitleLayer.TitleImageLayer titleLayer) {
        Intrinsics.checkNotNullParameter(titleLayer, "titleLayer");
        this.titleLayer = titleLayer;
        // Read once here; getLabel returns this captured name and never rereads the layer.
        this.imageName = titleLayer.getTitleImage().getName();
    }

    @Override
    public final BitmapDrawable createDrawable(Context context, int targetHeightPx, int targetWidthPx) {
        try {
            // Height is passed before width, in the same order this method receives them.
            Bitmap bitmap = TitleBitmapRenderer.createBitmap(this.titleLayer, context, targetHeightPx, targetWidthPx);
            Resources resources;
            // A null bitmap, or any exception thrown while rendering or reading resources, falls
            // through to return null, so callers must cope with having no drawable.
            if (bitmap != null) {
                resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                return new BitmapDrawable(resources, bitmap);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final String getLabel() {
        return this.imageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImageItem other)) {
            return false;
        } else {
            // Only titleLayer is compared; imageName comes from it at construction.
            return Intrinsics.areEqual(this.titleLayer, other.titleLayer);
        }
    }

    @Override
    public final int hashCode() {
        return this.titleLayer.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageItem(titleLayer=" + this.titleLayer + ')';
    }
}
