/*
 * Continuation for PresetInvokeUseCase.execute. invokeSuspend records the resumed value in result,
 * flags label, and re-enters execute with null params and this object.
 */
package preset.usecase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresetRunnerContinuation extends ContinuationImpl {
    public int label;
    /**
     * Holds the value or failure delivered on resumption, for execute to read.
     */
    public Object result;
    public final PresetInvokeUseCase useCase;

    public PresetRunnerContinuation(PresetInvokeUseCase presetInvokeUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = presetInvokeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspended call it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
