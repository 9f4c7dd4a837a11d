/*
 * Holds the suspended state of GalleryViewModel.resumeItems: the view model, an items list, the
 * last result and a resume label. Each resumption re-enters resumeItems with this continuation.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ItemsResumeContinuation extends ContinuationImpl {
    public GalleryViewModel viewModel;
    public List items;
    public Object result;
    public int label;
    public final GalleryViewModel this$0;

    public ItemsResumeContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells resumeItems that this is a resumption, not a first call.
        this.label |= Integer.MIN_VALUE;
        return GalleryViewModel.resumeItems(this.this$0, this);
    }
}
