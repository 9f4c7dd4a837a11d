/*
 * Runs a plain callback from inside a coroutine. create keeps the CoroutineScope it receives, and
 * invokeSuspend passes that scope to l3.N and then calls action, returning Unit without ever
 * suspending.
 */
package app.gallery;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CoroutineCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so an instance built straight
     * from the constructor has a null scope here.
     */
    public Object scope;
    public final Function0 action;

    public CoroutineCallback(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineCallback coroutineCallback = new CoroutineCallback(this.action, continuation);
        coroutineCallback.scope = obj;
        return coroutineCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineCallback coroutineCallback = (CoroutineCallback) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutineCallback.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs before the action, so if this call throws, action is never invoked.
        com.google.android.gms.internal.measurement.l3.N((CoroutineScope) this.scope);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
