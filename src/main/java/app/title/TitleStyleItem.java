/*
 * List entry wrapping a title layer and shown by its style. Its label is the name of the layer's
 * style, captured at construction. Its preview is the layer drawn by TitleBitmapRenderer.render at
 * the requested width and height. Equality and hashing depend only on the layer.
 */
package app.title;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.pelnodor.luma.domain.entity.title.TitleLayer;
import app.export.files.TitleBitmapRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class TitleStyleItem extends LayerItem {

    public final TitleLayer layer;
    public final String styleName;

    public TitleStyleItem(TitleLayer titleLayer) {
        Intrinsics.checkNotNullParameter(titleLayer, "titleLayer");
        this.layer = titleLayer;
        // Fixed here, so getLabel keeps this name even if the layer's style later reports another.
        this.styleName = titleLayer.getStyle().getName();
    }

    @Override
    public BitmapDrawable createDrawable(Context context, int width, int height) {
        try {
            Bitmap render = TitleBitmapRenderer.render(this.layer, context, width, height);
            // A null bitmap from the renderer and any exception both lead to the null return
            // below, so callers must handle a missing preview.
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
        return this.styleName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleStyleItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layer, ((TitleStyleItem) obj).layer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.layer.hashCode();
    }

    @Override
    public String toString() {
        return "StyleItem(titleLayer=" + this.layer + ")";
    }
}
