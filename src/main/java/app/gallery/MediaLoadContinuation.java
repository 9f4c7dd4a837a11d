/*
 * Resumption object for GalleryViewModel.loadMediaAsset. It stores the resumed result, sets a flag
 * in state, and calls that method again with null, false, false and itself.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class MediaLoadContinuation extends ContinuationImpl {
    /**
     * index, the two flags, iterator, asset and viewModel are never set in this class; they are
     * public so the owning method can keep values in them.
     */
    public int index;
    public boolean flagOne;
    public boolean flagTwo;
    public Iterator iterator;
    public MediaAsset asset;
    public final GalleryViewModel owner;
    public int state;
    public Object result;
    public GalleryViewModel viewModel;

    public MediaLoadContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadMediaAsset(null, false, false, this);
    }
}
