/*
 * Adapts a one-argument callback into a coroutine resume: when invoked with a Bitmap it wraps the
 * image in a Completed value and resumes the stored continuation with it, so the suspended caller
 * receives the image as a completed state.
 */
package app.project;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.effects.state.Completed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapCallback extends Lambda implements Function1 {
    public final Continuation continuation;

    public BitmapCallback(SafeContinuation continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p1) {
        Bitmap bitmap = (Bitmap) p1;
        Completed completed = new Completed(bitmap);
        this.continuation.resumeWith(completed);
        return Unit.INSTANCE;
    }
}
