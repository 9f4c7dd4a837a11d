/*
 * Continuation for GalleryViewModel.validateSelectedMediaResume. L$0 and label hold the state kept
 * across a suspension. invokeSuspend stores the resumed result, sets the top bit of label while
 * keeping its low bits, and calls validateSelectedMediaResume again with this object.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryViewModelResumeContinuation extends ContinuationImpl {
    public GalleryViewModel L$0;
    public Object result;
    public int label;
    public final GalleryViewModel this$0;

    public GalleryViewModelResumeContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return GalleryViewModel.validateSelectedMediaResume(this$0, this);
    }
}
