/*
 * Carries one suspended InfoWindowProvider.getMediaInfoState call; invokeSuspend stores the
 * resumed value and re-enters that method with this object so it picks up at label, while
 * receiver, model and windowType, none of them set here, hold its state across the suspension.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryInfoContinuation extends ContinuationImpl {
    public int label;
    public InfoWindowProvider receiver;
    public GalleryMediaModel model;
    public InfoWindowType windowType;
    public Object result;
    public final InfoWindowProvider owner;

    public GalleryInfoContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.owner = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.getMediaInfoState(null, null, this);
    }
}
