/*
 * Holds the suspended state of GalleryViewModel.resumeGallery: a view model, the last result and a
 * label. Each resumption re-enters resumeGallery with this continuation.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeGalleryContinuation extends ContinuationImpl {
    public GalleryViewModel viewModel;
    public Object result;
    public int label;
    public final GalleryViewModel this$0;

    public ResumeGalleryContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resumption. The second argument is null because the saved state
        // comes from this continuation.
        return GalleryViewModel.resumeGallery(this.this$0, null, this);
    }
}
