/*
 * Coroutine body that seeks a PlayerViewModel to a fixed position. The constructor captures the
 * view model and the target position. create builds a fresh instance with the same two values
 * bound to a new completion, and invoke builds that instance and runs invokeSuspend on it at once.
 */
package app.editor2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PlayerSeekContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerViewModel presenter;
    public final long newPosition;

    public PlayerSeekContinuation(PlayerViewModel presenter_, long newPosition, Continuation completion) {
        super(2, completion);
        this.presenter = presenter_;
        this.newPosition = newPosition;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayerSeekContinuation(this.presenter, this.newPosition, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayerSeekContinuation)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows a failed resume result. The body has no suspension point, so it
        // seeks and returns Unit in one step.
        ResultKt.throwOnFailure(result);
        this.presenter.seekToPosition(this.newPosition);
        return Unit.INSTANCE;
    }
}
