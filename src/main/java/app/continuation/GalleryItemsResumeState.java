/*
 * Resume record for LibraryInteractor.filterTransitionEffects that also carries key and items
 * fields. invokeSuspend stores the resumed value in result, sets label's sign bit, and re-enters
 * filterTransitionEffects with both arguments null and this object.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class GalleryItemsResumeState extends ContinuationImpl {
    public String key;
    public List items;
    public Object result;
    public int label;
    public final LibraryInteractor owner;

    public GalleryItemsResumeState(LibraryInteractor galleryImpl, Continuation continuation) {
        super(continuation);
        this.owner = galleryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterTransitionEffects(null, null, this);
    }
}
