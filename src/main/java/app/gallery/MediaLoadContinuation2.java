/*
 * Continuation object for GalleryViewModel.loadMediaLibrary, holding the view model to re-enter
 * and handing the caller's continuation to ContinuationImpl.
 */
package app.gallery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MediaLoadContinuation2 extends ContinuationImpl {
    public int label;
    public final GalleryViewModel viewModel;
    public Object result;
    public GalleryViewModel viewModelRef;

    public MediaLoadContinuation2(GalleryViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, sets the top bit of label, then calls loadMediaLibrary again
        // with this object and returns its result, suspended marker included, as is.
        this.result = obj;
        this.label |= 0x80000000;
        Object loadMediaLibrary = GalleryViewModel.loadMediaLibrary(this.viewModel, this);
        return loadMediaLibrary;
    }
}
