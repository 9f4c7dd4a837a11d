/*
 * Suspended state for EffectMapper.toPlayerEffect, which keeps only its result and resultState
 * here.
 */
package app.preview2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public OwnerContinuation(EffectMapper ownerKt, Continuation completion) {
        super(completion);
        this.owner = ownerKt;
    }

    public Object result;
    public int resultState;
    public final EffectMapper owner;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of resultState, then calls toPlayerEffect again with null arguments to
        // resume it.
        this.resultState |= Integer.MIN_VALUE;
        return owner.toPlayerEffect(null, null, this);
    }
}
