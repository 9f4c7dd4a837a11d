/*
 * Continuation used by GalleryViewModel.DownloadFail: on resume it stores the resumed value in
 * result, sets the top bit of invokeFlags and calls DownloadFail again with the captured receiver,
 * a null second argument and itself; owner, previous, items and flag are never written here.
 */
package app.gallery;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCollectionHolder extends ContinuationImpl {
    public int invokeFlags;
    public GalleryViewModel owner;
    public Object previous;
    public List items;
    public boolean flag;
    public Object result;

    public final GalleryViewModel receiver;

    public SuspendCollectionHolder(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        receiver = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        invokeFlags |= 0x80000000;
        return GalleryViewModel.DownloadFail(receiver, null, this);
    }
}
