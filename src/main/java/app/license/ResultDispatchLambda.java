/*
 * Coroutine body that reports a licence outcome. It reads the result another step has left in a
 * shared ObjectRef, then calls onSuccess when that result is LicenseResult.NoError, and otherwise
 * calls onError with the result itself.
 */
package app.license;

import validation.LicenseResult;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResultDispatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The holder is read once when the body runs and is not waited on, so the result must already
     * be stored before the coroutine starts.
     */
    public final ObjectRef executeSignIn;
    public final Function1 onError;
    public final Function0 onSuccess;

    public ResultDispatchLambda(ObjectRef objectRef, Function0 function0, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.executeSignIn = objectRef;
        this.onSuccess = function0;
        this.onError = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured values into a new instance bound to the given continuation, so
        // separate launches share state only through the ObjectRef.
        return new ResultDispatchLambda(this.executeSignIn, this.onSuccess, this.onError, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResultDispatchLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object result = this.executeSignIn.element;
        // The comparison is by identity, so only the NoError instance itself counts as success;
        // any other value, including null, goes to onError.
        if (result == LicenseResult.NoError) {
            this.onSuccess.invoke();
        } else {
            this.onError.invoke(result);
        }
        return Unit.INSTANCE;
    }
}
