/*
 * Wraps a no-argument action as a two-argument suspend lambda that runs the action once when
 * started in a coroutine scope. invoke builds a fresh copy bound to the given continuation through
 * create and runs its body at once. The body rethrows any failure it was resumed with, calls the
 * action, returns Unit and never suspends.
 */
package app.diagnostics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Action run by each started copy; create passes this same instance along, so all copies share
     * it.
     */
    public final Function0 action;

    public InvokeActionCoroutine(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new InvokeActionCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((InvokeActionCoroutine) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
