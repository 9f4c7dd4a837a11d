/*
 * Zero-argument callback that resumes the stored continuation with Cancelled.INSTANCE instead of a
 * data value, so the suspended caller receives a cancelled state rather than a result.
 */
package app.project;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.effects.state.Cancelled;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function0 {
    public final Continuation continuation;

    public UnitCallback(SafeContinuation c) {
        super(0);
        this.continuation = c;
    }

    @Override
    public final Object invoke() {
        Cancelled cancelled = Cancelled.INSTANCE;
        this.continuation.resumeWith(cancelled);
        return Unit.INSTANCE;
    }
}
