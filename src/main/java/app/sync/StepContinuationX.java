/*
 * Continuation for BoxFileRepository.listFileItems; once resumed it records the value and
 * re-enters that method with null and itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationX extends ContinuationImpl {
    public Object result;
    public int state;
    public final BoxFileRepository owner;

    public StepContinuationX(BoxFileRepository boxFileRepository, Continuation continuation) {
        super(continuation);
        this.owner = boxFileRepository;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        // Sets the sign bit and keeps the lower bits, so a state of 1 becomes Integer.MIN_VALUE +
        // 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.listFileItems(null, this);
    }
}
