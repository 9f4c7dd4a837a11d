/*
 * Continuation for a suspended title preset load: resuming stores the value in result, sets
 * label's sign bit and calls PresetLoadNamesKt.loadTitlePresets again with the same owner and
 * itself.
 */
package app.presets3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public PresetsViewModel savedViewModel;
    public Object result;
    public int label;
    public final PresetsViewModel owner;

    public ViewModelContinuation(PresetsViewModel presetsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = presetsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PresetLoadNamesKt.loadTitlePresets(this.owner, this);
    }
}
