/*
 * Wraps a no-argument action as a coroutine body that can be launched in a CoroutineScope. invoke
 * builds a fresh instance bound to the given continuation through create, then runs invokeSuspend
 * on it. invokeSuspend rethrows any failure carried by the resume value and otherwise calls the
 * action once. There is no suspension point, so the result is always Unit.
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

public final class InvokeActionCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> action;

    public InvokeActionCoroutine2(Function0<Unit> function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance and continuation, while all of them share the same
        // action.
        return new InvokeActionCoroutine2(this.action, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        InvokeActionCoroutine2 invokeActionCoroutine2 = (InvokeActionCoroutine2) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        invokeActionCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
