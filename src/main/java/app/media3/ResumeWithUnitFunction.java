/*
 * No-argument callback that resumes a suspended coroutine with SingletonHolder.INSTANCE_A and
 * returns Unit.
 */
package app.media3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResumeWithUnitFunction extends Lambda implements Function0 {
    public final Continuation continuation;

    public ResumeWithUnitFunction(SafeContinuation continuation) {
        super(0);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        SingletonHolder holder = SingletonHolder.INSTANCE_A;
        // A SafeContinuation accepts a single resumption, so invoking this callback a second time
        // throws IllegalStateException.
        continuation.resumeWith(holder);
        return Unit.INSTANCE;
    }
}
