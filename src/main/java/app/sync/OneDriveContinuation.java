/*
 * Keeps OneDriveRepository.fetchUserName's paused state; on resume the value lands in result and
 * fetchUserName is re-entered with this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OneDriveContinuation extends ContinuationImpl {

    public final OneDriveRepository owner;

    public Object result;

    public int label;

    public OneDriveContinuation(OneDriveRepository oneDriveRepository, Continuation continuation) {
        super(continuation);
        this.owner = oneDriveRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit over the step bits, e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserName(this);
    }
}
