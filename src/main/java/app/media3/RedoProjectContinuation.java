/*
 * Holds the resume state of LumaProjectRepo.redoProject. invokeSuspend records the resumed result,
 * sets the sign bit of label and re-enters redoProject with this object as its only argument.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RedoProjectContinuation extends ContinuationImpl {

    public final LumaProjectRepo owner;
    public LumaProjectRepo ownerRef;
    public int label;
    public Object result;
    public RedoProjectContinuation(LumaProjectRepo repository, Continuation<Object> completion) {

        super(completion);

        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner.redoProject(this);
    }
}
