/*
 * Continuation frame for the view model's suspending resolveAsync. It keeps the view model, a
 * state word and the last result, and when resumed it calls resolveAsync again with null arguments
 * and this frame.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectMethodContinuation extends ContinuationImpl {
    public final PlayerViewModel viewModel;
    public int state;
    public Object result;

    public ProjectMethodContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this frame as resumed for resolveAsync to read.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.resolveAsync(null, null, this);
    }
}
