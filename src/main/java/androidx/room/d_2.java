package androidx.room;

import image.decode.CachedLayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The title layer cache's "same layer" test (ActionHandler 28, deleteSelectedLayer: the cached
 * entry of the deleted layer is removed from CachedLayerStore.layers): true for the entry whose
 * layer has the captured id.
 */
public final class d_2 extends Lambda implements Function1 {
    public final int id;

    public d_2(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object cached) {
        return ((CachedLayer) cached).layer.getId() == this.id;
    }
}
