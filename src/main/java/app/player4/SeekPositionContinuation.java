/*
 * Continuation object that, on resume, stores the result and calls PositionSeekCollector.seekTo
 * again with position 0 and itself as the continuation.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeekPositionContinuation extends ContinuationImpl {
    public int label;
    /**
     * The collector slot and the two long slots are not written by this class.
     */
    public PositionSeekCollector L$0;
    public long J$0;
    public long J$1;
    public Object result;
    public final PositionSeekCollector this$0;

    public SeekPositionContinuation(PositionSeekCollector positionSeekCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = positionSeekCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.seekTo(0L, this);
    }
}
