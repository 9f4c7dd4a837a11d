/*
 * Coroutine body that passes one captured value to a callback only when more than the interval has
 * passed since the time stored in a shared LongRef, and then records the new time there.
 * DebouncedLaunchAction gives the same LongRef to every job it creates, so that holder carries the
 * last forwarding time from one job to the next. The create method copies the captured values into
 * a new instance bound to the given continuation, and invoke runs that copy at once. The body
 * never suspends.
 */
package app.export.files;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ThrottledInvokeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Object, Unit> $callback;
    public final long $intervalMillis;
    public final Ref.LongRef $state;
    public final Object $value;

    public ThrottledInvokeContinuation(long j, Object obj, Continuation continuation, Function1<Object, Unit> function1, Ref.LongRef collector) {
        super(2, continuation);
        this.$state = collector;
        this.$intervalMillis = j;
        this.$callback = function1;
        this.$value = obj;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.LongRef collector = this.$state;
        long j = this.$intervalMillis;
        Function1<Object, Unit> function1 = this.$callback;
        return new ThrottledInvokeContinuation(j, this.$value, continuation, function1, collector);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ThrottledInvokeContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        long uptime = System.currentTimeMillis();
        Ref.LongRef state = this.$state;
        // Only forward the value once the interval has passed since the last forwarded one.
        if (uptime - state.element > this.$intervalMillis) {
            // The time is stored before the callback runs, so it stays recorded even if the
            // callback throws.
            state.element = uptime;
            this.$callback.invoke(this.$value);
        }
        return Unit.INSTANCE;
    }
}
