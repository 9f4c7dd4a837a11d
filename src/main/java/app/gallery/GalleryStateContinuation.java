/*
 * Holds the suspended state of GalleryViewModel.loadItems so that call can be resumed:
 * invokeSuspend stores the delivered result, sets the sign bit of label and calls loadItems again
 * with this same continuation.
 */
package app.gallery;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryStateContinuation extends ContinuationImpl 
{
    public int label;
    public Object result;
    public final GalleryViewModel viewModel;
    public GalleryViewModel state;
    public ArrayList list;

    public GalleryStateContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GalleryViewModel.loadItems(this.viewModel, this);
    }
}
