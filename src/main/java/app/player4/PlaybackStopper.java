/*
 * Coroutine body that stops playback on a PlayerViewModel in one pass. It blanks and signals the
 * renderer, rewinds to zero unless encoding, reports the stop event and releases the player. It
 * then resets the view state and turns off the loop range. Everything runs inside invokeSuspend
 * without suspending, so the steps happen in the order written.
 */
package app.player4;

import app.flow.ExactSeekAction;
import app.flow.PlaybackPositionTracker;
import app.ui.controls.PlaybackState;
import app.editor.state.DefaultState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import player.VideoPlayer;
import rendering.PlaybackRenderer;

public final class PlaybackStopper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel owner;

    public PlaybackStopper(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackStopper(this.owner, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        PlaybackStopper playbackStopper = (PlaybackStopper) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playbackStopper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.owner;
        VideoPlayer videoPlayer = playerViewModel.playbackInstance;
        // The renderer may be absent; then only signalRenderer runs.
        PlaybackRenderer playbackRenderer = videoPlayer.renderer;
        if (playbackRenderer != null) {
            // The black-frame flag is raised before signalRenderer, so the signal follows the flag
            // change.
            playbackRenderer.blackFrame.set(true);
        }
        videoPlayer.signalRenderer();
        // While encoding, the position tracker is left untouched; otherwise the tracker is moved
        // to 0.
        if (!playerViewModel.isEncoding()) {
            ExactSeekAction exactSeekAction = new ExactSeekAction(false, false, 3);
            ((PlaybackPositionTracker) playerViewModel.seekManager).updatePosition(0L, exactSeekAction);
        }
        // The stop event is dispatched before release, and the view state is read only after both
        // calls, so the state computed below sees any change they make.
        playerViewModel.handlePlaybackEvent(PlaybackEvent.OnStopped);
        playerViewModel.playbackInstance.release();
        PlayerViewState playerViewState = (PlayerViewState) playerViewModel.getCurrentValue();
        PlaybackState encoding = PlaybackState.Encoding;
        // Encoding is kept while exporting; otherwise playback falls back to Pause
        PlaybackState playerState = playerViewState.playerState != encoding ? PlaybackState.Pause : encoding;
        PlayerViewState currentState = (PlayerViewState) playerViewModel.getCurrentValue();
        OnSeekCompleted onSeekCompleted = OnSeekCompleted.INSTANCE;
        // One copy over the current state sets the Loading state, the chosen playerState,
        // OnSeekCompleted and the empty range 0 to 0.
        playerViewModel.setViewState(PlayerViewState.copy(currentState, null, null, 0.0f, false, false, null, 0, null, null, null, false, null, 0L, false, DefaultState.Loading, false, false, false, playerState, null, false, false, false, false, false, false, null, false, 0L, null, onSeekCompleted, 0L, new PlayTimeRange(0L, 0L), null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, false, false, 2145239039, -15, -1, 63));
        // Runs after the state copy, so turning off the loop range is the last step.
        playerViewModel.setLoopRange(false);
        return Unit.INSTANCE;
    }
}
