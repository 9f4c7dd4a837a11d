/*
 * Coroutine body that re-applies the player's current position to the view model's position
 * tracker as an exact seek. It takes the player from the current view state and does nothing when
 * that player is null. It never suspends. ProjectStartCoroutine launches it after stopping the
 * player.
 */
package app.player4;

import app.flow.ExactSeekAction;
import app.flow.PlaybackPositionTracker;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import player.VideoPlayer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SeekPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;

    public SeekPlaybackCoroutine(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekPlaybackCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeekPlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.viewModel;
        // The player is read at run time, so a player replaced after launch is the one whose
        // position is used.
        VideoPlayer videoPlayer = PlayerViewModel.getState(playerViewModel).playback;
        if (videoPlayer != null) {
            // The position comes from the player's action dispatcher, not from the view state.
            long currentPosition = videoPlayer.actionDispatcher.getCurrentPosition();
            // The same exact-seek action arguments as ProjectUpdateCoroutine, so both paths seek
            // the tracker in the same way.
            ExactSeekAction exactSeekAction = new ExactSeekAction(false, false, 3);
            ((PlaybackPositionTracker) playerViewModel.seekManager).updatePosition(currentPosition, exactSeekAction);
        }
        return Unit.INSTANCE;
    }
}
