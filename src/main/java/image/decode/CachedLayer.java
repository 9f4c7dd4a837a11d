package image.decode;

import android.graphics.Bitmap;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

/**
 * A title layer paired with its rendered bitmap, which stays null until it is drawn.
 */
public final class CachedLayer {

    public TitleLayer layer;
    public Bitmap bitmap;

    public CachedLayer(TitleLayer titleLayer) {
        r_2.m(titleLayer, "value");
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
        return r_2.e(this.layer, cachedLayer.layer) && r_2.e(this.bitmap, cachedLayer.bitmap);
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
