package app.project;

import android.graphics.Bitmap;

import bl.Unit;
import fl.Continuation;
import fl.SafeContinuation;
import app.effects.state.Completed;
import nl.Function1;
import ol.LambdaBase;

/**
 * Bridges a bitmap callback into a suspended call: each bitmap resumes the continuation as
 * Completed.
 */
public final class BitmapCallback extends LambdaBase implements Function1 {
    public final Continuation continuation;

    public BitmapCallback(SafeContinuation continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p1) {
        Bitmap bitmap = (Bitmap) p1;
        Completed completed = new Completed(bitmap);
        // A SafeContinuation takes only one resume; a second bitmap would fail.
        this.continuation.resumeWith(completed);
        return Unit.INSTANCE;
    }
}
