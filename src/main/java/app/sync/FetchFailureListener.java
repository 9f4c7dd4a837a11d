/*
 * Turns a failed Play services task into an exception for a suspended Kotlin call: onFailure
 * resumes the held continuation with a failed Result, so the waiting caller throws that exception.
 */
package app.sync;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;

/** Resumes the remote config value lookup with the fetch's failure. */
public final class FetchFailureListener implements OnFailureListener {
    public final SafeContinuation continuation;

    public FetchFailureListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception exception) {
        continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
