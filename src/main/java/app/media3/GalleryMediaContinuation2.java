/*
 * Carries one suspended InfoWindowProvider.getMediaGalleryState call; invokeSuspend stores the
 * resumed value and calls that method again with this object so it continues at label, while
 * receiver and model, never set in this class, hold its state across the suspension.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryMediaContinuation2 extends ContinuationImpl {
    public InfoWindowProvider receiver;
    public GalleryMediaModel model;
    public Object result;
    public int label;
    public final InfoWindowProvider owner;

    public GalleryMediaContinuation2(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.owner = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.getMediaGalleryState(null, this);
    }
}
