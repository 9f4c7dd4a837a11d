/*
 * Suspending two-argument lambda that copies the Boolean it receives into a shared Ref.BooleanRef
 * and returns Unit without ever suspending. invoke builds a fresh copy through create, which
 * unboxes the argument into flag, and then runs invokeSuspend once on that copy. The holder is the
 * only state the copies share, so each call overwrites the value left by the previous one.
 */
package app.media3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class BooleanStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    /**
     * Passed unchanged to every copy made by create, so a write from any copy lands in the same
     * box.
     */
    public final Ref.BooleanRef holder;

    public BooleanStateSetter(Ref.BooleanRef box, Continuation continuation) {
        super(2, continuation);
        this.holder = box;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanStateSetter setter = new BooleanStateSetter(holder, continuation);
        setter.flag = ((Boolean) obj).booleanValue();
        return setter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanStateSetter) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean flag = this.flag;
        Ref.BooleanRef holder = this.holder;
        holder.element = flag;
        return Unit.INSTANCE;
    }
}
