/*
 * Continuation object for GalleryViewModel.handleGalleryAction, created with the view model to
 * re-enter and the caller's continuation passed to ContinuationImpl; its public fields are storage
 * the view model's own code works with across suspensions.
 */
package app.gallery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class GalleryActionContinuation extends ContinuationImpl {
    public boolean flag;
    public List items;
    public int label;
    public Object state;
    public final GalleryViewModel viewModel;
    public List titles;
    public Object extra;
    public Object result;
    public GalleryViewModel viewModelRef;

    public GalleryActionContinuation(GalleryViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // The resumed value is stored in result and the top bit of label is set before
        // handleGalleryAction is re-entered with this object as its continuation; whatever that
        // call returns, including the suspended marker, is passed back unchanged.
        this.result = p0;
        this.label |= 0x80000000;
        Object handleGalleryAction = this.viewModel.handleGalleryAction(null, null, false, this);
        return handleGalleryAction;
    }
}
