/*
 * Saved state of a suspended LutCache.deleteLut call, with audioPopup$1 and trimPersistor$1
 * keeping locals across suspensions. invokeSuspend records the resume value, then calls deleteLut
 * on the stored cache with 0L and this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackStoreContinuationB extends ContinuationImpl {
    public long audioPopup$1;
    public int filterListener$1;
    public Object mediator$1;
    public final LutCache timeline$1;
    public LutCache trimPersistor$1;

    public TrackStoreContinuationB(LutCache trackStore, Continuation continuation) {
        super(continuation);
        this.timeline$1 = trackStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mediator$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.filterListener$1 |= Integer.MIN_VALUE;
        return this.timeline$1.deleteLut(0L, this);
    }
}
