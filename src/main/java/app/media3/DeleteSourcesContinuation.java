/*
 * Carries MediaStorageManager.deleteSources across suspensions, with arg0 and arg1 keeping values
 * between steps. invokeSuspend re-enters deleteSources with this frame once a result arrives.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DeleteSourcesContinuation extends ContinuationImpl {

    public final MediaStorageManager owner;

    public Object arg0;

    public Object result;

    public Object arg1;

    public int label;

    public DeleteSourcesContinuation(MediaStorageManager mediaStorageManager, Continuation continuation) {
        super(continuation);
        this.owner = mediaStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit separates a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteSources(null, this);
    }
}
