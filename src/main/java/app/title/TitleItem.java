/*
 * List entry wrapping a TitleModel. Its label is the model's name, read once at construction, and
 * its preview is a bitmap drawn by TitleBitmapRenderer.renderModel at the requested size. Equality
 * and hashing rest on the model alone.
 */
package app.title;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.pelnodor.luma.domain.entity.title.TitleModel;
import app.export.files.TitleBitmapRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class TitleItem extends LayerItem {
    public final TitleModel model;
    public final String name;

    public TitleItem(TitleModel titleModel) {
        Intrinsics.checkNotNullParameter(titleModel, "titleModel");
        this.model = titleModel;
        // The name is captured here, so getLabel keeps returning this string even if the model
        // later reports a different name.
        this.name = titleModel.getName();
    }

    @Override
    public BitmapDrawable createDrawable(Context context, int width, int height) {
        // Any exception during rendering or resource lookup yields null, so callers must handle a
        // missing preview.
        try {
            Bitmap renderModel = TitleBitmapRenderer.renderModel(this.model, context, width, height, true, 8);
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return new BitmapDrawable(resources, renderModel);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getLabel() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, ((TitleItem) obj).model);
    }

    @Override
    public int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public String toString() {
        return "TitleItem(titleModel=" + this.model + ")";
    }
}
