/*
 * Resumes PresetInvokeThirdUseCase.execute after it suspends. The passed-in continuation is the
 * caller, kept by ContinuationImpl. invokeSuspend stores the resumed value, flags label, and calls
 * execute again with null params and itself.
 */
package preset.usecase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresetSaverContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PresetInvokeThirdUseCase useCase;

    public PresetSaverContinuation(PresetInvokeThirdUseCase presetInvokeThirdUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = presetInvokeThirdUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspended call it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
