/*
 * Saves the state of a suspended GalleryMarkerMapper.map call; on resumption it records the
 * resumed value in getSize and calls map again with itself as the continuation.
 */
package app.gallery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorContinuation extends ContinuationImpl {
    /**
     * Holds the value the coroutine was resumed with, stored before map is re-entered.
     */
    public Object getSize;
    public int result;
    public FlowCollector collector;
    public final GalleryMarkerMapper repository;

    public CollectorContinuation(GalleryMarkerMapper galleryMarkerMapper, Continuation continuation) {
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
