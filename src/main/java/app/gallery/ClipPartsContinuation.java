/*
 * Holds the suspended state of a GalleryViewModel.loadClipParts call: the public fields keep its
 * locals between suspensions, and result receives the value the call resumes with.
 */
package app.gallery;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClipPartsContinuation extends ContinuationImpl {
    public GalleryViewModel repositoryRef;
    public List folders;
    public boolean flag;
    public Object result;
    public int labelBits;
    public final GalleryViewModel repository;

    public ClipPartsContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.repository = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelBits marks a resumption, and then loadClipParts is
        // re-entered with this frame in place of its original arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.loadClipParts(null, false, this);
    }
}
