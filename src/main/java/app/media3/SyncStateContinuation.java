/*
 * Saved state of a suspended ScoringDataLoader.loadScoringData call as a Kotlin continuation.
 * infoWindowProvider$1 holds a local across suspensions. invokeSuspend stores the resume value,
 * then calls loadScoringData on the loader fixed at construction with this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.mapping2.EmptyMapperHolder;

public final class SyncStateContinuation extends ContinuationImpl {
    public int alerts$1;
    public Object googleMapUi$1;
    public EmptyMapperHolder infoWindowProvider$1;
    public final ScoringDataLoader infoWindowProvider$2;

    public SyncStateContinuation(ScoringDataLoader scoringDataLoader, Continuation continuation) {
        super(continuation);
        this.infoWindowProvider$2 = scoringDataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.googleMapUi$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.alerts$1 |= Integer.MIN_VALUE;
        return this.infoWindowProvider$2.loadScoringData(this);
    }
}
