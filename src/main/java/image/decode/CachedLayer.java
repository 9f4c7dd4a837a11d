/*
 * Pairs a title layer with its rendered bitmap. Both fields are mutable and both take part in
 * equals and hashCode, so changing either one alters the hash of a stored instance.
 */
package image.decode;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

public final class CachedLayer {

    public TitleLayer layer;
    /**
     * Starts null and is reset to null by CachedLayerStore.update to mark the layer for redrawing.
     */
    public Bitmap bitmap;

    public CachedLayer(TitleLayer titleLayer) {
        Intrinsics.checkNotNullParameter(titleLayer, "value");
        this.layer = titleLayer;
        this.bitmap = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedLayer)) {
            return false;
        }
        CachedLayer cachedLayer = (CachedLayer) obj;
        return Intrinsics.areEqual(this.layer, cachedLayer.layer) && Intrinsics.areEqual(this.bitmap, cachedLayer.bitmap);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.layer.hashCode() * 31;
        Bitmap bitmap = this.bitmap;
        return iHashCode + (bitmap == null ? 0 : bitmap.hashCode());
    }

    @Override
    public final String toString() {
        return "CachedLayer(value=" + this.layer + ", bitmap=" + this.bitmap + ")";
    }
}
