package player;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * VideoPlayer's seek job (DispatchLambda case 13, when the renderer is reused): wakes the renderer so
 * the frame at the restored state is drawn; the state itself is handed to the renderer by the
 * DispatchRunnable (case 25) posted right after.
 */
public final class Task extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayer player;

    public Task(VideoPlayer player, Continuation continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new Task(this.player, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((Task) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.player.signalRenderer();
        return Unit.INSTANCE;
    }
}
