/*
 * Resumption object for GalleryViewModel.loadTitleList. It saves the result, sets the sign bit of
 * state, and calls that method again with null and itself.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class TitleLoadContinuation extends ContinuationImpl {
    /**
     * key, extraList, text, list and viewModel are not assigned in this class; loadTitleList can
     * use them.
     */
    public Object key;
    public List extraList;
    public String text;
    public List list;
    public final GalleryViewModel owner;
    public int state;
    public Object result;
    public GalleryViewModel viewModel;

    public TitleLoadContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadTitleList(null, this);
    }
}
