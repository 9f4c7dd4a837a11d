/*
 * Keeps a suspended StateTransformer.emit call alive as a Kotlin continuation. invokeSuspend saves
 * the value it is resumed with in googleMapUi$1. It then calls emit again on the transformer given
 * at construction, with a null first argument and this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.StateTransformer;

public final class ServiceCallContinuation3 extends ContinuationImpl {
    public int alerts$1;
    public Object googleMapUi$1;
    public final StateTransformer infoWindowProvider$1;

    public ServiceCallContinuation3(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.infoWindowProvider$1 = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.googleMapUi$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.alerts$1 |= Integer.MIN_VALUE;
        return this.infoWindowProvider$1.emit(null, this);
    }
}
