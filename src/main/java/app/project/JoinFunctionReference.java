/*
 * Stateless flow collector that treats each emitted value as a Job and waits for it to finish, so
 * collecting a flow of jobs joins them one after another. It also acts as a function adapter whose
 * delegate is a reference to Job.join. Equality and hashing go through that delegate, so any two
 * adapters wrapping the same reference compare equal.
 */
package app.project;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class JoinFunctionReference implements FlowCollector, FunctionAdapter {
    public static final JoinFunctionReference INSTANCE = new JoinFunctionReference();

    @Override
    public final Object emit(Object p0, Continuation continuation) {
        Object object = ((Job) p0).join(continuation);
        Unit unit = Unit.INSTANCE;
        // join either returns the suspension marker, which must be passed up unchanged, or
        // completes, in which case the completed value is reported as Unit.
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
            object = unit;
        }

        return object;
    }

    @Override
    public final Function getFunctionDelegate() {
        // A new reference object is made on every call, so equals and hashCode rely on
        // FunctionReferenceImpl comparing owner, name and signature rather than on identity.
        return (new FunctionReferenceImpl(2, Job.class, "join", "join(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }

    @Override
    public final boolean equals(Object p0) {
        // Only another FlowCollector that is also a FunctionAdapter can be equal; anything else,
        // including null, gives false.
        if (p0 instanceof FlowCollector) {
            if (p0 instanceof FunctionAdapter) {
                return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) p0).getFunctionDelegate());
            }
            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
