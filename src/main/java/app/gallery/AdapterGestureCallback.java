package app.gallery;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Gesture callbacks of the gallery adapter's touch listener (single tap, double tap, scroll,
 * cancel); they act on the item under the finger.
 */
public final class AdapterGestureCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GalleryAdapter adapter;

    public AdapterGestureCallback(GalleryAdapter adapter, int kind) {
        super(0);
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // single tap: the touched item is clicked
                if (adapter.galleryModel != null) {
                    adapter.onVideoClick.invoke(adapter.galleryModel);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // double tap: the touched item opens
                if (adapter.galleryModel != null) {
                    adapter.onVideoFileClick.invoke(adapter.galleryModel);
                }
                return Unit.INSTANCE;
            }
            case 2:
            case 3: {
                // scroll / cancel: the touch no longer belongs to an item
                adapter.galleryModel = null;
                adapter.placeholderView = null;
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
