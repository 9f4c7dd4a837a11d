/*
 * Resume record for LibraryInteractor.searchTitles that carries gallery and key. invokeSuspend
 * keeps the resumed value in result and ORs Integer.MIN_VALUE into label, so 0 becomes
 * -2147483648. It then re-enters searchTitles with a null argument and this object.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryKeyResumeState extends ContinuationImpl {
    public LibraryInteractor gallery;
    public String key;
    public Object result;
    public int label;
    public final LibraryInteractor owner;

    public GalleryKeyResumeState(LibraryInteractor galleryImpl, Continuation continuation) {
        super(continuation);
        this.owner = galleryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchTitles(null, this);
    }
}
