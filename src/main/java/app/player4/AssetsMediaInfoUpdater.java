/*
 * Callback that takes the list of assets media info and installs it into the player view state,
 * then wires the player's listeners. When an image refresh is pending it asks for it first. It
 * then copies the current state with the list, the player, the source id, the current position and
 * a play time range built from the shared refs, publishes the copy, and announces the initial
 * position. Finally it seeks the player to the video ref, starts a volume task and attaches four
 * handlers. LoadProjectCoroutine creates it as the player's onRenderModeChanged.
 */
package app.player4;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import player.VideoPlayer;

public final class AssetsMediaInfoUpdater extends Lambda implements Function1 {
    public final PlayerViewModel viewModel;
    public final Ref.LongRef sourceState;
    public final VideoPlayer playerState;
    public final Ref.LongRef mixState;
    public final Ref.LongRef audioState;
    public final Ref.LongRef videoState;

    /**
     * The refs are shared with the creating coroutine, so the callback reads whatever values they
     * hold when it fires, not the values they held at construction.
     */
    public AssetsMediaInfoUpdater(PlayerViewModel playerViewModel, Ref.LongRef flowEmitter, VideoPlayer videoPlayer, Ref.LongRef flowEmitter2, Ref.LongRef flowEmitter3, Ref.LongRef flowEmitter4) {
        super(1);
        this.viewModel = playerViewModel;
        this.sourceState = flowEmitter;
        this.playerState = videoPlayer;
        this.mixState = flowEmitter2;
        this.audioState = flowEmitter3;
        this.videoState = flowEmitter4;
    }

    @Override
    public final Object invoke(Object obj) {
        List assetsMediaInfoList = (List) obj;
        // A null list throws here, before any state or event is touched.
        Intrinsics.checkNotNullParameter(assetsMediaInfoList, "assetsMediaInfoList");
        PlayerViewModel playerViewModel = this.viewModel;
        // A nonzero id means a refresh is pending; with zero no refresh event is sent.
        if (PlayerViewModel.getState(playerViewModel).shouldRefreshImageProjectId != 0) {
            playerViewModel.sendEvent(new ShouldRefreshProjectImage(((PlayerViewState) playerViewModel.getCurrentValue()).shouldRefreshImageProjectId));
        }

        PlayerViewState currentValue = (PlayerViewState) playerViewModel.getCurrentValue();
        Ref.LongRef sourceState = this.sourceState;
        long sourceId = sourceState.element;
        VideoPlayer playback = this.playerState;
        // The position is read from the player at callback time, not from any ref.
        long currentPosition = playback.actionDispatcher.getCurrentPosition();
        PlayTimeRange playTimeRange = new PlayTimeRange(this.mixState.element, this.audioState.element);
        // The trailing masks tell copy which fields keep their current values.
        PlayerViewState playerViewState = PlayerViewState.copy(currentValue, null, null, 0.0f, false, false, null, 0, null, assetsMediaInfoList, null, false, playback, 0L, false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, sourceId, null, null, currentPosition, playTimeRange, null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, false, false, 2147465215, -4194317, -1, 63);

        // The state is published before the position event is sent, so a handler of that event
        // that reads getCurrentValue already sees the new list and player.
        playerViewModel.setViewState(playerViewState);
        playerViewModel.sendEvent(new OnInitPlaybackPosition(sourceState.element));

        // Reads the player back from the state just published; the null check covers a state whose
        // player field is empty.
        VideoPlayer playback2 = ((PlayerViewState) playerViewModel.getCurrentValue()).playback;
        if (playback2 != null) {
            playback2.seekTo(this.videoState.element);
        }

        // The volume task runs as its own coroutine in the view model's scope and gets the same
        // source ref, so it sees later writes to that ref.
        VolumeApplyDelay volumeApplyDelay = new VolumeApplyDelay(playerViewModel, sourceState, null);
        BuildersKt.launch(playerViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, volumeApplyDelay);

        // Each handler gets the view model and its own integer code; codes 9, 5, 6 and 7 are used
        // for frame rendered, prepared, error and buffering.
        PlayerActionHandler playerActionHandler = new PlayerActionHandler(playerViewModel, 9);
        Unit unit = Unit.INSTANCE;
        playback.onFrameRendered = playerActionHandler;

        PlayerCommand command1 = new PlayerCommand(playerViewModel, 5);
        playback.onPrepared = command1;

        PlayerCommand command2 = new PlayerCommand(playerViewModel, 6);
        playback.onError = command2;

        PlayerCommand command3 = new PlayerCommand(playerViewModel, 7);
        playback.onBuffering = command3;

        return unit;
    }
}
