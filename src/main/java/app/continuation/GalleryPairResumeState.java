/*
 * Resume record for LibraryInteractor.searchMedia that carries key, gallery and other.
 * invokeSuspend stores the resumed value in result, sets the sign bit of label, and calls
 * searchMedia again with a null argument and this object.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryPairResumeState extends ContinuationImpl {
    public String key;
    public LibraryInteractor gallery;
    public LibraryInteractor other;
    public Object result;
    public int label;
    public final LibraryInteractor owner;

    public GalleryPairResumeState(LibraryInteractor galleryImpl, Continuation continuation) {
        super(continuation);
        this.owner = galleryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchMedia(null, this);
    }
}
