/*
 * Resumption state for PresetInvokeSecondUseCase.execute. It stores the resumed value, flags
 * label, and calls execute again with itself so the use case can continue.
 */
package preset.usecase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresetFetcherContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PresetInvokeSecondUseCase useCase;

    public PresetFetcherContinuation(PresetInvokeSecondUseCase presetInvokeSecondUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = presetInvokeSecondUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspended call it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the re-entered execute returns, so a result or a further suspension
        // passes up unchanged.
        return this.useCase.execute(null, this);
    }
}
