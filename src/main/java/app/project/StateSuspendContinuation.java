/*
 * Resumption state for ProjectViewModel.applyState: invokeSuspend saves the outcome of the awaited
 * step, sets the resumed flag on label and calls the static applyState again with this
 * continuation and a null second argument.
 */
package app.project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectViewModel viewModel;

    public StateSuspendContinuation(ProjectViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
       this.result = result;
       // sign bit marks a resumed call
       this.label |= 0x80000000;
       return ProjectViewModel.applyState(this.viewModel, null, this);
    }
}
