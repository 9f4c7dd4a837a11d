/*
 * Applies a new play type as a coroutine body. It passes the value to the audio player's
 * controller and the video engine's worker when each is present. It then replaces the controller's
 * playback state with a copy that differs only in playType, and finally passes the value to the
 * host's onFrameRendered listener. Exceptions inside the body are printed rather than rethrown.
 */
package app.player;

import kotlin.Unit;
import player.PlayerCallbacks;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import luma.player.LumaPlayerController;
import luma.player.VideoPlayerController;
import luma.media.PlaybackSpeed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.playback4.AudioPlayer;
import app.playback4.AudioPlayerController;

public final class SetPlayTypeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The shared controller whose audioPlayer, videoEngine, state and host this body reads and
     * writes.
     */
    public final PlaybackController playerController;
    public final PlaybackSpeed $playType;

    public SetPlayTypeContinuation(PlaybackController playerController, PlaybackSpeed playType, Continuation continuation) {
        super(2, continuation);
        this.playerController = playerController;
        this.$playType = playType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new app.player.SetPlayTypeContinuation(playerController, this.$playType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body straight away on a new instance; no step in it suspends, so the work is
        // done before the call returns.
        return ((app.player.SetPlayTypeContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when $result holds a failure; this call sits outside the try, so the catch
        // below does not handle such a failure.
        ResultKt.throwOnFailure($result);
        // One try covers every step, so an exception in an earlier step skips the later ones. For
        // example, a throwing audio setPlayType leaves the state unchanged and the listener
        // uncalled.
        try {
            final PlaybackController playbackController = playerController;
            AudioPlayer audioPlayer = playbackController.audioPlayer;
            Object playType = this.$playType;
            if (audioPlayer != null) {
                Intrinsics.checkNotNullParameter(playType, "playType");
                final AudioPlayerController playerController = audioPlayer.player;
                if (playerController != null) {
                    playerController.setPlayType((PlaybackSpeed) playType);
                }
            }
            final LumaPlayerController videoEngine = playbackController.videoEngine;
            // A null engine or worker skips the video side without error; otherwise the value is
            // written to the worker's state field.
            if (videoEngine != null) {
                Intrinsics.checkNotNullParameter(playType, "playType");
                final VideoPlayerController worker = videoEngine.worker;
                if (worker != null) {
                    worker.state = (PlaybackSpeed) playType;
                }
            }
            // Mask 268435455 keeps the other 28 fields of getPlaybackState(), so the zero and null
            // placeholders are never used and only this.$playType reaches the new state.
            playbackController.state = PlaybackState.copy(playbackController.getPlaybackState(), false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0, false, 0.0f, null, null, null, null, this.$playType, 268435455);
            final PlayerCallbacks host = playbackController.host;
            final Object playTypeCallback = this.$playType;
            // getClass() throws a NullPointerException when host is null, and the catch below
            // prints it.
            host.getClass();
            Intrinsics.checkNotNullParameter(playTypeCallback, "playType");
            // The listener may be unset; when it is set, it receives the play type itself, after
            // the state has been replaced.
            final Function1 listener = host.player.onFrameRendered;
            if (listener != null) {
                listener.invoke(playTypeCallback);
            }
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
