/*
 * List entry wrapping a shape layer of a title. Its label is the shape's name, read once at
 * construction. Its preview is the layer drawn by TitleBitmapRenderer.render at the requested
 * width and height. Equality and hashing use the layer alone, so two items over equal layers count
 * as the same entry.
 */
package app.title;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.pelnodor.luma.domain.entity.title.TitleLayer;
import app.export.files.TitleBitmapRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class TitleShapeItem extends LayerItem {

    public final TitleLayer.TitleShapeLayer shapeLayer;
    public final String shapeName;

    public TitleShapeItem(TitleLayer.TitleShapeLayer titleLayer) {
        Intrinsics.checkNotNullParameter(titleLayer, "titleLayer");
        this.shapeLayer = titleLayer;
        // The name is read through the layer's shape at construction, and getLabel returns this
        // captured string.
        this.shapeName = titleLayer.getTitleShape().getName();
    }

    @Override
    public BitmapDrawable createDrawable(Context context, int width, int height) {
        try {
            Bitmap render = TitleBitmapRenderer.render(this.shapeLayer, context, width, height);
            // The renderer can return null; that case and any exception both end at the null
            // return below.
            if (render != null) {
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                return new BitmapDrawable(resources, render);
            }
        } catch (Exception e) {
            // A failed render leaves the item without a preview.
        }
        return null;
    }

    @Override
    public String getLabel() {
        return this.shapeName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleShapeItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shapeLayer, ((TitleShapeItem) obj).shapeLayer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.shapeLayer.hashCode();
    }

    @Override
    public String toString() {
        return "ShapeItem(titleLayer=" + this.shapeLayer + ")";
    }
}
