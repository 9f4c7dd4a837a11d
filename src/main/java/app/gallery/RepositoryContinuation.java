/*
 * Frame for a suspended GalleryViewModel.applyNameFilter call: filterName and repositoryRef keep
 * its locals, resultValue takes the resumed value, and invokeSuspend marks the resume in labelBits
 * before calling the static applyNameFilter again with this frame.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public GalleryViewModel repositoryRef;
    public Object resultValue;
    public String filterName;
    public int labelBits;
    public final GalleryViewModel repository;

    public RepositoryContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.repository = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return GalleryViewModel.applyNameFilter(this.repository, null, this);
    }
}
