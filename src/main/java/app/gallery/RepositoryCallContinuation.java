/*
 * Saves the state of a suspended GalleryMarkerMapper.map call. Unlike CollectorContinuation it
 * keeps no collector, only the resumed value and the result int.
 */
package app.gallery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryCallContinuation extends ContinuationImpl {
    public Object getSize;
    public int result;
    public final GalleryMarkerMapper repository;

    public RepositoryCallContinuation(GalleryMarkerMapper galleryMarkerMapper, Continuation continuation) {
        super(continuation);
        this.repository = galleryMarkerMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.getSize = obj;
        // flags the call as a resumption
        this.result |= Integer.MIN_VALUE;
        return this.repository.map(null, this);
    }
}
