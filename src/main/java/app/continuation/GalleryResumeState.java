/*
 * Resume record for LibraryInteractor.areAllImported that carries an items list. invokeSuspend
 * saves the resumed value in result, sets label's sign bit, and re-enters areAllImported with a
 * null argument and this object.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class GalleryResumeState extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final LibraryInteractor owner;

    public GalleryResumeState(LibraryInteractor galleryImpl, Continuation continuation) {
        super(continuation);
        this.owner = galleryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.areAllImported(null, this);
    }
}
