/*
 * Resume state for InfoWindowProvider.getVideoInfoItems, holding a GalleryVideoModel, a String
 * path and a provider slot. invokeSuspend records the awaited outcome and calls getVideoInfoItems
 * again with this object.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoMediaContinuation extends ContinuationImpl {

    public GalleryMediaModel.GalleryVideoModel video;
    public String path;
    public InfoWindowProvider pendingStore;
    public Object result;
    public int label;
    public final InfoWindowProvider store;

    public VideoMediaContinuation(InfoWindowProvider store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks resumption and leaves the step index unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.store.getVideoInfoItems(null, this);
    }
}
