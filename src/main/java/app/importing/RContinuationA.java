package app.importing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation class for the ImportSourceSelector class, holding state for the coroutine of the getEditSourceState method.
 */
public final class RContinuationA extends ContinuationImpl {
    public final ImportSourceSelector owner;
    public int label;
    public Object result;

    public RContinuationA(ImportSourceSelector owner, Continuation completion) {
        // The completion is resumed with the edit source state once the call finishes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume of getEditSourceState, whose null argument is then
        // not used.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getEditSourceState(null, this);
    }
}
