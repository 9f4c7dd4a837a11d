/*
 * Holds the transition preview player's ViewState and changes it on play, pause, seek, jump,
 * full-screen and panel calls. Each call writes a modified copy of the current state through
 * setViewState. Seek-type calls also record a request in the state (Seek, Jump or
 * OnSeekCompleted). jumpToPosition and grabTransitionThumbs hand coroutine objects to l3.R0 on the
 * view model's coroutineScope. Seeking pauses a playing player first, and play leaves full-screen
 * mode before switching to Play. The loading and fullScreenMode flows are kept apart from the
 * ViewState flags.
 */
package app.player5;

import app.filters.animation.CommonUtils;
import app.player.dispatch.ThumbsController;
import app.player4.Jump;
import app.player4.OnSeekCompleted;
import app.player4.Seek;
import app.preview2.TransitionEffects;
import app.shader2.ShaderCreator;
import app.ui.controls.PlaybackState;
import app.viewmodel.StateViewModel;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.Job;


import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;

import ui.touch.SeekDirection;

import app.analytics.AnalyticsRepository;

public final class PlayerViewModel extends StateViewModel<ViewState> {
    public static final int DEFAULT_INDEX;
    public Job job;
    /** The preview's auto start (TransitionPreviewAction's attach step cancels an earlier one before it starts another). */
    public Job autoStartJob;
    /** Set to DEFAULT_INDEX when a transition thumbs request fails (TransitionThumbsLoader). */
    public int errorLog;
    public final AnalyticsRepository analyticsRepo;
    /**
     * Starts false and is separate from ViewState's isLoading.
     */
    public final MutableStateFlow<Boolean> loading;
    public final ShaderCreator shaderCodeCreator;
    /**
     * Starts false. isFullScreen and setFullScreen read and write ViewState's isFullScreenMode,
     * not this flow.
     */
    public final MutableStateFlow fullScreenMode;
    public final ThumbsController transitionThumbsGrabber;
    public final TransitionEffects playTransitionMapper;
    public final PlayerPreviewView transitionPreviewPlaybackInstance;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Every dependency is null-checked before any is stored, and the view model starts from a
     * fresh ViewState.
     */
    public PlayerViewModel(ShaderCreator shaderCodeCreator, PlayerPreviewView transitionPreviewPlaybackInstance,
            TransitionEffects playTransitionMapper, ThumbsController transitionThumbsGrabber,
            AnalyticsRepository analyticsRepo) {
        super(new ViewState());
        Intrinsics.checkNotNullParameter(shaderCodeCreator, "shaderCodeCreator");
        Intrinsics.checkNotNullParameter(transitionPreviewPlaybackInstance, "transitionPreviewPlaybackInstance");
        Intrinsics.checkNotNullParameter(playTransitionMapper, "playTransitionMapper");
        Intrinsics.checkNotNullParameter(transitionThumbsGrabber, "transitionThumbsGrabber");
        Intrinsics.checkNotNullParameter(analyticsRepo, "analyticsRepo");
        this.shaderCodeCreator = shaderCodeCreator;
        this.transitionPreviewPlaybackInstance = transitionPreviewPlaybackInstance;
        this.playTransitionMapper = playTransitionMapper;
        this.transitionThumbsGrabber = transitionThumbsGrabber;
        this.analyticsRepo = analyticsRepo;
        Boolean bool = Boolean.FALSE;
        this.loading = StateFlowKt.MutableStateFlow(bool);
        this.fullScreenMode = StateFlowKt.MutableStateFlow(bool);
    }

    /**
     * Static access to the current state for callers outside the class.
     */
    public static final ViewState currentState(PlayerViewModel playerViewModel) {
        return (ViewState) playerViewModel.getCurrentValue();
    }

    /**
     * Moves the position by a fixed 32 ms step and seeks only when the result stays within 0 to
     * durationMs inclusive. Example: at 20 ms a Left jump gives -12, so nothing happens. At 1000
     * ms of 1020, a Right jump gives 1032 and is dropped, so near either end the position never
     * snaps to the limit.
     */
    public final void jump(SeekDirection seekDirection) {
        long j;
        Intrinsics.checkNotNullParameter(seekDirection, "jumpDirection");
        switch (seekDirection) {
            case Left:
                j = ((ViewState) getCurrentValue()).currentPositionMs - 32;
                break;
            case Right:
                j = ((ViewState) getCurrentValue()).currentPositionMs + 32;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        boolean z = 0 <= j && j <= ((ViewState) getCurrentValue()).durationMs;
        if (z) {
            seekToPosition(j);
        }
    }

    public final boolean isFullScreen() {
        return ((ViewState) getCurrentValue()).isFullScreenMode;
    }

    /**
     * Marks the state as seeking, with a Jump to positionMs, before the JumpToPositionCoroutine
     * carrying the callback is handed off. Unlike seekToPosition, it does not call pause on a
     * playing player first.
     */
    public final void jumpToPosition(long positionMs, Function0 callback) {
        ViewState currentValue = (ViewState) getCurrentValue();
        Jump jump = new Jump(positionMs);
        setViewState(ViewState.copy$default(currentValue, false, null, null, false, null, 0, 0L, 0L, false, PlaybackState.Seek, false, jump, null, false, 27647));
        JumpToPositionCoroutine jumpCoroutine = new JumpToPositionCoroutine(this, positionMs, callback, null);
        l3.R0(this.coroutineScope, null, null, jumpCoroutine, 3);
    }

    /** [jumpToPosition] under the name the transition preview's position loop (positionLoop) calls. */
    public final void seekTo(long positionMs, Function0 callback) {
        jumpToPosition(positionMs, callback);
    }

    /** The user's seek (the scrubber's end, the jump buttons' playbackSeeker): {@link #seekToPosition}. */
    public final void seekTo(long positionMs) {
        seekToPosition(positionMs);
    }

    public final void pause() {
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, null, false, null, 0, 0L, 0L, false, PlaybackState.Pause, false, null, null, false, 31743));
    }

    /**
     * Switches to Play, passing z into the new state, only from Pause and only while the position
     * is before durationMs. Any other case sets Pause instead: a call while already playing or
     * seeking, or a paused position equal to the duration, such as 5000 of 5000 ms.
     */
    public final void play(boolean z) {
        ViewState currentValue = (ViewState) getCurrentValue();
        PlaybackState playbackState = PlaybackState.Pause;
        if (currentValue.playerState == playbackState) {
            ViewState currentValue2 = (ViewState) getCurrentValue();
            ViewState currentValue3 = (ViewState) getCurrentValue();
            if (currentValue2.currentPositionMs < currentValue3.durationMs) {
                // Leaving full screen writes its own state copy first. The Play copy below reads
                // the state again, so it keeps that change.
                if (isFullScreen()) {
                    setFullScreen(false);
                }
                setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, null, false, null, 0, 0L, 0L, false, PlaybackState.Play, z, null, null, false, 29695));
                return;
            }
        }
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, null, false, null, 0, 0L, 0L, false, playbackState, false, null, null, false, 31743));
    }

    /**
     * A playing player is paused first. The Seek copy then reads the state after that pause and
     * passes Seek in place of Pause, so the final state holds position j, Seek and a Seek(j)
     * request.
     */
    public final void seekToPosition(long j) {
        if (((ViewState) getCurrentValue()).playerState == PlaybackState.Play) {
            pause();
        }
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, null, false, null, 0, 0L, j, false, PlaybackState.Seek, false, new Seek(j), null, false, 27391));
    }

    public final void setPlayerPanelsVisible(boolean z) {
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, null, false, null, 0, 0L, 0L, false, null, false, null, null, z, 16383));
    }

    public final void setFullScreen(boolean z) {
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, null, false, null, 0, 0L, 0L, z, null, false, null, null, false, 32255));
    }

    /**
     * Records j as the reached position with Pause and an OnSeekCompleted request, whatever the
     * previous playback state was.
     */
    public final void updateCurrentPosition(long j) {
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, null, false, null, 0, 0L, j, false, PlaybackState.Pause, false, OnSeekCompleted.INSTANCE, null, false, 27391));
    }

    public final void grabTransitionThumbs(int width, int height) {
        // A zero or negative width or height requests nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        // 16:9 thumbs at 60% of the height; the count is fitted to the width, then the size is recomputed to fill it
        Ref.IntRef flowSource = new Ref.IntRef();
        int thumbHeight = (int) (height * 0.6f);
        flowSource.element = thumbHeight;
        Ref.IntRef flowSource2 = new Ref.IntRef();
        int thumbWidth = MathKt.roundToInt(((thumbHeight / 9.0f) * 16.0f));
        flowSource2.element = thumbWidth;
        // Example: a 1000x200 view gives height 120, width 213, count 5, then width 200 and height
        // 113. A width under half a thumb would round the count to 0, so at least one thumb is
        // used.
        int thumbCount = Math.max(1, MathKt.roundToInt((float) width / thumbWidth));
        flowSource2.element = width / thumbCount;
        flowSource.element = MathKt.roundToInt((flowSource2.element * 9.0f) / 16.0f);
        // The IntRef holders carry the final thumb width and height, together with the count, into
        // TransitionThumbsLoader.
        l3.R0(this.coroutineScope, null, null, new TransitionThumbsLoader(this, flowSource2, flowSource, thumbCount, null), 3);
    }
}
