/*
 * Continuation object for the suspending SettingsViewModel.loadProject. When resumed,
 * invokeSuspend records the resumed value and then calls loadProject again with this same object,
 * so loadProject continues from the step recorded in label.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    /**
     * Value the suspension resumed with, stored before loadProject is re-entered so it can read
     * it.
     */
    public Object result;
    public SettingsViewModel outer;
    public int label;
    public final SettingsViewModel owner;

    public ResumeContinuation(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspending state machine
        this.label |= Integer.MIN_VALUE;
        return SettingsViewModel.loadProject(this.owner, this);
    }
}
