/*
 * Coroutine body that moves the view model's position tracker to the stored long value as an exact
 * seek. create copies the view model and value into a fresh instance bound to the given
 * continuation. invoke builds that instance and runs it at once. invokeSuspend does the work in
 * one step and never suspends.
 */
package app.player4;

import app.flow.ExactSeekAction;
import app.flow.PlaybackPositionTracker;
import app.flow.PlayheadState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ProjectUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final long trackId;

    public ProjectUpdateCoroutine(PlayerViewModel playerViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
        this.trackId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProjectUpdateCoroutine(this.viewModel, this.trackId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProjectUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so no seek happens after an error.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.viewModel;
        long j = this.trackId;
        PlayheadState playheadState = playerViewModel.seekManager;
        // A new ExactSeekAction is built each run with two false flags and 3. Only this action
        // differs from ApplyPlaybackStateCoroutine, which passes the shared ScrubAction; the cast
        // below throws ClassCastException if seekManager is not a PlaybackPositionTracker.
        ExactSeekAction exactSeekAction = new ExactSeekAction(false, false, 3);
        ((PlaybackPositionTracker) playheadState).updatePosition(j, exactSeekAction);
        return Unit.INSTANCE;
    }
}
