/*
 * A one-step suspend block that runs TokenRegistrationJob for the repository and token it was
 * built with, then returns Unit. invoke builds a fresh copy through create, holding the real
 * continuation, and runs that copy instead of this instance.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The job TokenClearLambda launches after clearing the Box tokens: TokenRegistrationJob with the lambda's token. */
public final class BindViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoxFileRepository repository;
    public final String token;
    public int label;

    public BindViewCoroutine(BoxFileRepository repository, String token, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BindViewCoroutine(this.repository, this.token, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindViewCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // label 0 marks the first entry. It is set to 1 before the call so that, if the job
        // suspends and later resumes this block, the else branch only rethrows a failure and then
        // returns Unit.
        if (this.label == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            this.label = 1;
            Object result = new TokenRegistrationJob(this.repository, this.token).invoke(this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
