/*
 * Continuation for CacheMappingCollector.collect; once resumed it records the value and re-enters
 * collect with null and itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationW4 extends ContinuationImpl {
    public Object result;
    public int state;
    public final CacheMappingCollector owner;

    public StepContinuationW4(CacheMappingCollector cacheMappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = cacheMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        // Sets the sign bit and keeps the lower bits, so a state of 1 becomes Integer.MIN_VALUE +
        // 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
