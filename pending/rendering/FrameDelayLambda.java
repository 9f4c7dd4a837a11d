package rendering;

import com.google.android.gms.internal.measurement.l3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.CoroutineUtils;

/**
 * The renderer's job started by PlayerEventDispatcher.updateActiveLumaPlayers once the active
 * players are ready while sprites are off: after one frame period (at least 10 ms) sprites are
 * turned back on and a frame is posted. Cancelled (with sprites left off) when the players stop
 * being ready.
 */
public final class FrameDelayLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaybackRenderer renderer;
    public int label;

    public FrameDelayLambda(PlaybackRenderer renderer, Continuation continuation) {
        super(2, continuation);
        this.renderer = renderer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new FrameDelayLambda(this.renderer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FrameDelayLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                this.label = 1;
                float frameRate = this.renderer.frameRate;
                long frameMs = frameRate > 0.0f ? (long) (1000.0f / frameRate) : 0L;
                if (l3.H(Math.max(10L, frameMs), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        PlaybackRenderer renderer = this.renderer;
        renderer.spritesEnabled.set(true);
        renderer.postFrame();
        return Unit.INSTANCE;
    }
}
