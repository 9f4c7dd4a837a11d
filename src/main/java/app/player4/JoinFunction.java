/*
 * Flow collector that treats each emitted value as a coroutine Job and waits for it to finish
 * before returning. It also describes itself as a function reference to Job.join, so equals and
 * hashCode compare these delegates instead of object identity.
 */
package app.player4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class JoinFunction implements FlowCollector, FunctionAdapter {
    public static final JoinFunction INSTANCE = new JoinFunction();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a Job throws ClassCastException here.
        Object join = ((Job) obj).join(continuation);
        // The suspension marker is passed through so the collector suspends; otherwise join has
        // already finished and Unit is returned.
        return join == CoroutineSingletons.COROUTINE_SUSPENDED ? join : Unit.INSTANCE;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return new FunctionReferenceImpl(2, Job.class, "join", "join(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof FlowCollector) || !(object instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
