/*
 * Coroutine body that builds an AssetsMediaInfoUpdater over the view model, the player and four
 * shared long refs, installs it as the player's onRenderModeChanged, and then dispatches a
 * no-argument command to the player. The refs are passed by reference, so values written into them
 * before the callback fires are what it reads. create and invoke make a fresh instance with the
 * same captures and run it at once, and the body never suspends.
 */
package app.player4;

import app.player.PlayerNoArgCommand;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import player.VideoPlayer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LoadProjectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayer playerState;
    public final PlayerViewModel viewModel;
    public final Ref.LongRef sourceState;
    public final Ref.LongRef mixState;
    public final Ref.LongRef audioState;
    public final Ref.LongRef videoState;

    /**
     * The refs are stored as source, mix, audio and video in argument order. create and the
     * updater take them in this same order, so swapping arguments would silently exchange
     * positions.
     */
    public LoadProjectCoroutine(VideoPlayer videoPlayer, PlayerViewModel playerViewModel, Ref.LongRef flowEmitter, Ref.LongRef flowEmitter2, Ref.LongRef flowEmitter3, Ref.LongRef flowEmitter4, Continuation continuation) {
        super(2, continuation);
        this.playerState = videoPlayer;
        this.viewModel = playerViewModel;
        this.sourceState = flowEmitter;
        this.mixState = flowEmitter2;
        this.audioState = flowEmitter3;
        this.videoState = flowEmitter4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadProjectCoroutine(this.playerState, this.viewModel, this.sourceState, this.mixState, this.audioState, this.videoState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadProjectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VideoPlayer videoPlayer = this.playerState;
        AssetsMediaInfoUpdater assetsMediaInfoUpdater = new AssetsMediaInfoUpdater(this.viewModel, this.sourceState, videoPlayer, this.mixState, this.audioState, this.videoState);
        // getClass serves only as a null check on the player, throwing NullPointerException before
        // any field is set.
        videoPlayer.getClass();
        // The listener is installed before the command is dispatched, so a callback that the
        // command triggers finds it in place.
        videoPlayer.onRenderModeChanged = assetsMediaInfoUpdater;
        videoPlayer.actionDispatcher.dispatch(PlayerNoArgCommand.noArgFive);
        return Unit.INSTANCE;
    }
}
