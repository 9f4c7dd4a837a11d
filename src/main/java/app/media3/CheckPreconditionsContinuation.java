/*
 * Holds the resume state of StoryblocksViewModel.checkPreconditions. invokeSuspend records the
 * resumed value and sets the sign bit of label, the flag Kotlin suspend state machines test to
 * tell a resume from a fresh call. It then re-enters checkPreconditions with this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckPreconditionsContinuation extends ContinuationImpl {
    public StoryblocksViewModel ownerRef;
    public final StoryblocksViewModel owner;
    public Object result;
    public int label;

    public CheckPreconditionsContinuation(StoryblocksViewModel storyblocksViewModel, Continuation<Object> completion) {
        super(completion);
        this.owner = storyblocksViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkPreconditions(this);
    }
}
