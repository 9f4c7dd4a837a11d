/*
 * Bridges a failing task listener to a suspended coroutine: each exception passed to onFailure is
 * wrapped as a failure result and resumes the stored continuation, so the suspended caller sees
 * that exception thrown.
 */
package app.sync;

import kotlin.ResultKt;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ErrorCallbackAdapter implements OnFailureListener {
    public final Continuation continuation;

    public ErrorCallbackAdapter(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "p0");
        Object failure = ResultKt.createFailure(exc);
        // Resuming the same SafeContinuation a second time throws, so this listener relies on
        // being called at most once.
        this.continuation.resumeWith(failure);
    }
}
