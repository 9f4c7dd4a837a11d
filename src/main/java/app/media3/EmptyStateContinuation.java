/*
 * Holds the suspended state of InfoWindowProvider.emptyState. On resume it stores the resumed
 * value in result, flags label and calls emptyState again, passing only itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmptyStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final InfoWindowProvider this$0;

    public EmptyStateContinuation(InfoWindowProvider windowProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = windowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emptyState(this);
    }
}
