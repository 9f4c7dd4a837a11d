/*
 * Holds the suspended state of MediaSourceSelector.loadSources, with a slot for a
 * MediaSourceConverter. On resume it records the resumed value, flags label and calls loadSources
 * again with itself as the only argument.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.mapping2.MediaSourceConverter;

public final class LoadSourcesContinuation extends ContinuationImpl {
    public MediaSourceConverter L$0;
    public int label;
    public Object result;
    public final MediaSourceSelector this$0;

    public LoadSourcesContinuation(MediaSourceSelector sourceSelector, Continuation continuation) {
        super(continuation);
        this.this$0 = sourceSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSources(this);
    }
}
