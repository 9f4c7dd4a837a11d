/*
 * Suspend lambda that computes one forward playhead step from the wall clock and publishes it to
 * the view model. invoke builds a fresh copy bound to the given continuation through create and
 * runs invokeSuspend once; the body never suspends and returns Unit. The FlowEmitter timelineState
 * is shared with the caller, and its value is an offset that this step may grow in Speed2X mode,
 * so later steps see the change.
 */
package app.storyline;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.async.ExportImportPathLabels;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import luma.media.PlaybackSpeed;
import references.FlowEmitter;
import kotlin.ResultKt;
import kotlin.Unit;
import app.scene.PositionEvent;

/**
 * Moves the playhead forward by the elapsed time, clamped to the end time, and
 * updates the ViewState with the new [PositionEvent].
 */
public final class PlayHeadAdvancer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long startTimeMs;
    public final long baseTimeMs;
    public final FlowEmitter timelineState;
    public final StoryLineViewModel viewModel;
    public final long endTimeMs;
    public final float speed;

    public PlayHeadAdvancer(long startTimeMs, long baseTimeMs, FlowEmitter timelineState,
            StoryLineViewModel viewModel, long endTimeMs, float speed,
            Continuation continuation) {
        super(2, continuation);
        this.startTimeMs = startTimeMs;
        this.baseTimeMs = baseTimeMs;
        this.timelineState = timelineState;
        this.viewModel = viewModel;
        this.endTimeMs = endTimeMs;
        this.speed = speed;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayHeadAdvancer(startTimeMs, baseTimeMs, timelineState, viewModel,
                endTimeMs, speed, completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((PlayHeadAdvancer) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Elapsed time plus the start offset: with clock 10_000, startTimeMs 2_000 and baseTimeMs
        // 9_000, nowMs is 3_000; adding a timelineState.value of 0 gives positionMs 3_000.
        long nowMs = (System.currentTimeMillis() + startTimeMs) - baseTimeMs;
        long positionMs = nowMs + timelineState.value;

        StoryLineViewModel viewModel = this.viewModel;
        // In Speed2X the gap past the current playhead is added a second time and also kept in
        // timelineState: a playhead at 2_500 gives diff 500, positionMs 3_500 and value 500.
        if (StoryLineViewModel.stateOf(viewModel).playType == PlaybackSpeed.Speed2X) {
            long playHeadPosMs = ((ViewState) viewModel.currentState()).playHeadPosition.position;
            long diff = positionMs - playHeadPosMs;
            positionMs += diff;
            timelineState.value += diff;
        }

        ViewState currentState = (ViewState) viewModel.currentState();
        // Clamp to endTimeMs before the frame-rate adjustment, so with endTimeMs 3_200 the 3_500
        // above becomes 3_200; the adjusted value goes into a new PositionEvent that is passed to
        // setState.
        long clamped = Math.min(positionMs, endTimeMs);
        long adjusted = ExportImportPathLabels.adjustForFrameRate(speed, clamped);
        viewModel.setState(
                ViewState.copy(currentState, false, false, false,
                        null, null, null, null,
                        0.0f, 0, null, null, false,
                        null, false, null, false,
                        0.0f, 0.0f, 0.0d, 0.0f,
                        new PositionEvent(adjusted, false, false),
                        0.0d, 0.0d, null,
                        false, null, 0L, 0L, 0L,
                        false, 0, 0, null,
                        false, false, null, 0, 0, 0L, false, false,
                        null, null, 0, null, null, 0L, false, null, null,
                        false, null, null, null, null,
                        false, false, false, false,
                        false, false, false,
                        -1048577, Integer.MAX_VALUE));
        return Unit.INSTANCE;
    }
}
