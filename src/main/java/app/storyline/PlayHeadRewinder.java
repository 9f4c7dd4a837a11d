/*
 * Suspend lambda that computes one backward playhead step and publishes it to the view model as a
 * new PositionEvent. invoke obtains a fresh copy through create and runs invokeSuspend once; the
 * body never suspends and returns Unit. Elapsed time here leaves out startTimeMs, which is instead
 * the point counted down from. timelineState is shared with the caller, and its value can grow in
 * Speed2X mode, which affects later steps.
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
 * Backward playhead rewinder. Mirrors [PlayHeadAdvancer] but
 * subtracts the elapsed time from the start time, not going below zero.
 */
public final class PlayHeadRewinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long startTimeMs;
    public final long baseTimeMs;
    public final FlowEmitter timelineState;
    public final StoryLineViewModel viewModel;
    public final float speed;

    public PlayHeadRewinder(long startTimeMs, long baseTimeMs, FlowEmitter timelineState,
            StoryLineViewModel viewModel, float speed, Continuation continuation) {
        super(2, continuation);
        this.startTimeMs = startTimeMs;
        this.baseTimeMs = baseTimeMs;
        this.timelineState = timelineState;
        this.viewModel = viewModel;
        this.speed = speed;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayHeadRewinder(startTimeMs, baseTimeMs, timelineState, viewModel, speed, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayHeadRewinder) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // With clock 10_000, baseTimeMs 9_000 and a timelineState.value of 0, positionMs is 1_000,
        // so from startTimeMs 5_000 the target is 4_000.
        long nowMs = System.currentTimeMillis() - baseTimeMs;
        long positionMs = nowMs + timelineState.value;
        long rewindTarget = startTimeMs - positionMs;

        StoryLineViewModel viewModel = this.viewModel;
        // In Speed2X the gap below the current playhead is subtracted a second time and added to
        // timelineState.value: a playhead at 4_500 gives diff 500, target 3_500 and value 500, so
        // later steps count from a larger offset.
        if (StoryLineViewModel.stateOf(viewModel).playType == PlaybackSpeed.Speed2X) {
            long playHeadPosMs = ((ViewState) viewModel.currentState()).playHeadPosition.position;
            long diff = playHeadPosMs - rewindTarget;
            rewindTarget -= diff;
            timelineState.value += diff;
        }

        ViewState currentState = (ViewState) viewModel.currentState();
        // A target below zero, such as -200, is held at 0 before the frame-rate adjustment and the
        // setState call.
        long clamped = Math.max(0L, rewindTarget);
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
