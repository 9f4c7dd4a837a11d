/*
 * Continuation for GalleryViewModel.runSuspend. On resumption it saves the result, sets the top
 * bit of label and re-enters runSuspend with itself. savedViewModel and savedState are not read in
 * this class.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelSuspendContinuation extends ContinuationImpl {
    public GalleryViewModel savedViewModel;
    public GalleryUiState savedState;
    public Object result;
    public int label;
    public final GalleryViewModel viewModel;

    public ViewModelSuspendContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing 0x80000000 sets only the sign bit and leaves the lower bits of label as they
        // were.
        this.label |= 0x80000000;
        return GalleryViewModel.runSuspend(this.viewModel, this);
    }
}
