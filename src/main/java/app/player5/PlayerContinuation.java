/*
 * Keeps PositionCollector.emit's suspended state: the label, a saved collector, two longs and the
 * resumed result. invokeSuspend stores the result, sets the label's sign bit and re-enters emit
 * with 0L and this continuation.
 */
package app.player5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerContinuation extends ContinuationImpl {
    public int label;
    public PositionCollector savedCollector;
    public long firstValue;
    public long secondValue;
    public Object result;
    public final PositionCollector collector;

    public PlayerContinuation(PositionCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return collector.emit(0L, this);
    }
}
