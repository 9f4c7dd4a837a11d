/*
 * Keeps the suspended state of GalleryViewModel.refreshState between suspensions; when resumed,
 * invokeSuspend saves the resumed value in result and calls refreshState again with itself.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    /**
     * Unlike in JobContinuation, the sign bit set on resume lands in resultFlags while label stays
     * untouched.
     */
    public int label;
    public Object result;
    public int resultFlags;
    public GalleryViewModel current;
    public boolean isCanceled;
    public boolean isDone;
    public boolean isLoading;
    public boolean isSelected;
    public final GalleryViewModel owner;

    public StateContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.refreshState(this);
    }
}
