/*
 * Continuation for InfoWindowProvider.getFilesState. On resumption invokeSuspend saves the
 * incoming value in result, sets the top bit of stateBits (for example 1 becomes 0x80000001), and
 * calls getFilesState again with null and this object.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryMediaContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public GalleryMediaModel media;
    public InfoWindowProvider source;
    public final InfoWindowProvider owner;

    public GalleryMediaContinuation(InfoWindowProvider owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.getFilesState(null, this);
    }
}
