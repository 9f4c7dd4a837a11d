/*
 * Holds an ordered list of CachedLayer entries matched by layer id. upsert appends a layer with an
 * unknown id, or swaps in the new layer for the first entry with that id and keeps its bitmap and
 * position. update only touches an existing entry and can also drop its bitmap, while an unknown
 * id is ignored. The other layer methods forward to these two.
 */
package image.decode;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

import java.util.ArrayList;
import java.util.Iterator;

public final class CachedLayerStore {

    public final Context context;
    public final BitmapResolver bitmapResolver;
    /**
     * Kept in insertion order; upsert never adds a second entry for an id, and both lookups stop
     * at the first match.
     */
    public final ArrayList layers;
    public int width;
    public int height;

    public CachedLayerStore(Context context, BitmapResolver bitmapResolver) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmapResolver, "bitmapResolver");
        this.context = context;
        this.bitmapResolver = bitmapResolver;
        this.layers = new ArrayList();
    }

    /**
     * Scans the list linearly by id, and nothing happens when there is no match. z true clears the
     * bitmap, while z false keeps the old drawing paired with the new layer.
     */
    public final void update(TitleLayer titleLayer, boolean z) {
        Object next;
        Intrinsics.checkNotNullParameter(titleLayer, "layer");
        Iterator it = this.layers.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((CachedLayer) next).layer.getId() == titleLayer.getId()) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        CachedLayer cachedLayer = (CachedLayer) next;
        if (cachedLayer != null) {
            cachedLayer.layer = titleLayer;
            // drop the rendered bitmap so it gets redrawn
            if (z) {
                cachedLayer.bitmap = null;
            }
        }
    }

    /** Draws the layer again (the alignment callbacks' name for {@link #update}). */
    public final void updateLayer(TitleLayer titleLayer, boolean z) {
        update(titleLayer, z);
    }

    /** Draws the layer again (the title callbacks' name for {@link #update}). */
    public final void renderLayer(TitleLayer titleLayer, boolean z) {
        update(titleLayer, z);
    }

    /** upsert under the name TitleLayerUpdate calls it by (the cache is cleared first there, so every layer is added). */
    public final void addLayer(TitleLayer titleLayer) {
        upsert(titleLayer);
    }

    /**
     * Counts i up to the matching entry, so index is the position to replace; for example, with
     * ids [4, 7] a layer with id 7 replaces entry 1, and a layer with id 9 is appended as entry 2.
     */
    public final void upsert(TitleLayer titleLayer) {
        boolean found;
        Intrinsics.checkNotNullParameter(titleLayer, "layer");
        Iterator it = this.layers.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                found = ((CachedLayer) it.next()).layer.getId() == titleLayer.getId();
                if (found) {
                    break;
                } else {
                    i++;
                }
            } else {
                found = false;
                break;
            }
        }
        Integer index = found ? Integer.valueOf(i) : null;
        if (index == null) {
            this.layers.add(new CachedLayer(titleLayer));
        } else {
            ((CachedLayer) this.layers.get(index.intValue())).layer = titleLayer;
        }
    }
}
