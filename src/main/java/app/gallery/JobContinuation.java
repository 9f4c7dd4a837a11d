/*
 * Keeps the suspended state of GalleryViewModel.loadItems between suspensions; when resumed,
 * invokeSuspend stores the result and calls loadItems again with itself as the continuation.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class JobContinuation extends ContinuationImpl {
    public int label;
    public GalleryViewModel lastOwner;
    public List items;
    public boolean flag;
    /**
     * Holds the value or failure the suspension resumed with, read by loadItems after re-entry.
     */
    public Object result;
    public final GalleryViewModel owner;

    public JobContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItems(null, false, false, this);
    }
}
