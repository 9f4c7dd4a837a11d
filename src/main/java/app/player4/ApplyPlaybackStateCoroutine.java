/*
 * Coroutine body that moves the view model's position tracker to the stored long value using the
 * shared ScrubAction. create copies the view model and that value into a fresh instance bound to
 * the given continuation. invoke builds that instance and runs it at once. invokeSuspend does all
 * the work in one step and never suspends.
 */
package app.player4;

import app.flow.PlaybackPositionTracker;
import app.flow.PlayheadState;
import app.flow.ScrubAction;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ApplyPlaybackStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final long trackId;

    public ApplyPlaybackStateCoroutine(PlayerViewModel playerViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
        this.trackId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyPlaybackStateCoroutine(this.viewModel, this.trackId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPlaybackStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, so the position update is
        // skipped after an error.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.viewModel;
        long j = this.trackId;
        PlayheadState playheadState = playerViewModel.seekManager;
        // The cast below assumes seekManager is a PlaybackPositionTracker and throws
        // ClassCastException otherwise.
        ScrubAction params = ScrubAction.INSTANCE;
        ((PlaybackPositionTracker) playheadState).updatePosition(j, params);
        return Unit.INSTANCE;
    }
}
