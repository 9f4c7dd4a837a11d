/*
 * Suspend lambda over a CoroutineScope that does no work and yields an empty list. invoke makes a
 * fresh copy through create and runs it once. It then returns EmptyList.INSTANCE itself rather
 * than the copy's result, and the scope argument is never stored.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public EmptyCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object object, 
            Continuation completion) {
        return new EmptyCoroutine(completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        CoroutineScope coroutineScope = (CoroutineScope)object;

        EmptyCoroutine emptyCoroutine = (EmptyCoroutine)this.create((Object)coroutineScope, 
                (Continuation)object2);

        Unit unit = Unit.INSTANCE;
        emptyCoroutine.invokeSuspend(unit);

        return EmptyList.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This line throws only when the resumed value carries a failure; every other path returns
        // the empty list.
        ResultKt.throwOnFailure(object);
        return EmptyList.INSTANCE;
    }
}
