/*
 * Continuation object for GalleryViewModel.updateNotFoundState, bound to the view model and the
 * caller's continuation, with a notFoundState field typed to the Show case of NotFoundPanelState.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.NotFoundPanelState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NotFoundStateContinuation extends ContinuationImpl {
    public int label;
    public NotFoundPanelState.Show notFoundState;
    public final GalleryViewModel viewModel;
    public Object result;
    public GalleryViewModel viewModelRef;

    public NotFoundStateContinuation(GalleryViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // After recording the resumed value and setting the top bit of label, calls
        // updateNotFoundState again with a null state argument and this continuation, returning
        // its result directly.
        this.result = obj;
        this.label |= 0x80000000;
        Object updateNotFoundState = GalleryViewModel.updateNotFoundState(this.viewModel, null, this);
        return updateNotFoundState;
    }
}
