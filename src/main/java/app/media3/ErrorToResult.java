/*
 * Callback that takes an Exception and resumes the held continuation with a failed Result. The
 * suspended caller then sees that exception rethrown where it waits, and the callback returns
 * Unit.
 */
package app.media3;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorToResult extends Lambda implements Function1 {
    public final Continuation continuation;

    public ErrorToResult(kotlin.coroutines.SafeContinuation continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an Exception fails this cast.
        Exception error = (Exception) obj;
        Result.Failure failure = new Result.Failure(error);
        this.continuation.resumeWith(failure);
        return Unit.INSTANCE;
    }
}
