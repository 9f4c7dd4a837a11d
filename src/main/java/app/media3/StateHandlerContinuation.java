/*
 * Frame for InfoWindowProvider.refreshState that holds a MutableStateFlow while the method is
 * suspended. On resumption it stores the outcome and re-enters refreshState with itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateHandlerContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.MutableStateFlow L$0;
    public Object result;
    public int labelBits;
    public final InfoWindowProvider this$0;

    public StateHandlerContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // Returns refreshState's value unchanged, including the suspension marker.
        return this.this$0.refreshState(this);
    }
}
