/*
 * Saves prefetchMedia's state between suspensions, with one saved reference in L$0, and re-enters
 * prefetchMedia with itself on resume.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentUpdateContinuation extends ContinuationImpl {
    public MediaSyncer L$0;
    public int label;
    public Object result;
    public final MediaSyncer manager;

    public ContentUpdateContinuation(MediaSyncer contentTaskSingleton, Continuation continuation) {
        super(continuation);
        this.manager = contentTaskSingleton;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit without clearing its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.manager.prefetchMedia(this);
    }
}
