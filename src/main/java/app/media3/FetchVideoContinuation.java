/*
 * Resume state for InfoWindowProvider.resetState. Each resume stores the outcome and re-enters
 * resetState, and a MutableStateFlow slot can hold a flow between steps.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FetchVideoContinuation extends ContinuationImpl {

    public MutableStateFlow pendingJob;
    public Object result;
    public final InfoWindowProvider owner;
    public int label;

    public FetchVideoContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.owner = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetState(this);
    }
}
