package app.project;

import bl.Unit;
import fl.Continuation;
import fl.SafeContinuation;
import app.effects.state.Cancelled;
import nl.Function0;
import ol.LambdaBase;

/**
 * Resumes the waiting call as Cancelled when the operation reports cancellation.
 */
public final class UnitCallback extends LambdaBase implements Function0 {
    public final Continuation continuation;

    public UnitCallback(SafeContinuation c) {
        super(0);
        this.continuation = c;
    }

    @Override
    public final Object invoke() {
        Cancelled cancelled = Cancelled.INSTANCE;
        // Only one resume is allowed; calling it again after a result would throw.
        this.continuation.resumeWith(cancelled);
        return Unit.INSTANCE;
    }
}
