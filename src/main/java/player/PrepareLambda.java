/*
 * Runs a hand-built suspend lambda: create binds a fresh instance to the same player, invoke
 * starts it, and invokeSuspend is a two-state machine keyed on label. State 0 calls l3.H with
 * PREPARE_DELAY_MS and this continuation; when that returns COROUTINE_SUSPENDED the method
 * returns, and it later resumes in state 1. Both paths end in the same tail, which zeroes the
 * renderer's pending count only when a renderer exists and the action dispatcher reports no
 * playback.
 */
package player;

import com.google.android.gms.internal.measurement.l3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import rendering.PlaybackRenderer;

import kotlin.ResultKt;

/**
 * VideoPlayer.prepare's load job: prepare has put the renderer in render state 1 so the paused
 * frame is drawn; after PREPARE_DELAY_MS, unless playback has started meanwhile, the renderer goes
 * back to idle (pending count 0). A new prepare or setRenderState cancels the job first.
 */
public final class PrepareLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long PREPARE_DELAY_MS = 100L;

    public final VideoPlayer player;
    /**
     * 0 before the first run and 1 once the call has been made; any other value throws.
     */
    public int label;

    public PrepareLambda(VideoPlayer player, Continuation continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new PrepareLambda(this.player, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrepareLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume lands in case 1 and does not make the call
                // again.
                this.label = 1;
                if (l3.H(PREPARE_DELAY_MS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure handed in on resume, such as a cancellation, so the tail is
                // skipped.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        VideoPlayer player = this.player;
        PlaybackRenderer renderer = player.renderer;
        // While playing, the pending count is left as it is.
        if (renderer != null && !player.actionDispatcher.isPlaying()) {
            renderer.pendingCount.set(0);
        }
        return Unit.INSTANCE;
    }
}
