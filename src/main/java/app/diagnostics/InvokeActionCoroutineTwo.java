/*
 * Turns a no-argument action into a suspend lambda taking a scope and a continuation, so it can be
 * launched as a coroutine. invoke makes a new instance through create for the given continuation
 * and runs invokeSuspend right away; the action runs on the caller's dispatcher and Unit comes
 * back without any suspension.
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

public final class InvokeActionCoroutineTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public InvokeActionCoroutineTwo(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new InvokeActionCoroutineTwo(this.action, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((InvokeActionCoroutineTwo) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure raises the exception if the coroutine was resumed with a failure, so the
        // action is skipped in that case.
        ResultKt.throwOnFailure(object);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
