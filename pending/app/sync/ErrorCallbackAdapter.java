package app.sync;

import bl.l_2;
import c6.OnFailureListener;
import com.google.gson.internal.r_2;
import kotlin.coroutines.Continuation;
import fl.j_2;
import h8.e1_2;

/**
 * Bridges a task failure into a coroutine by resuming the continuation with a failure result.
 */
public final class ErrorCallbackAdapter implements OnFailureListener {
    public final Continuation continuation;

    public ErrorCallbackAdapter(j_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Fails fast on a null exception.
        r_2.m(exc, "p0");
        l_2 failure = e1_2.H(exc);
        this.continuation.resumeWith(failure);
    }
}
