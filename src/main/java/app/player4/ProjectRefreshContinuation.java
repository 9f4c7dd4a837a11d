/*
 * Continuation frame for the view model's suspending updateAudioRouting. It holds a state word,
 * the last result and a project field that this class does not touch, and when resumed it calls
 * updateAudioRouting with this frame.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectRefreshContinuation extends ContinuationImpl {
    public final PlayerViewModel viewModel;
    public int state;
    public PlayerViewModel project;
    public Object result;

    public ProjectRefreshContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this frame as resumed.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.updateAudioRouting(this);
    }
}
