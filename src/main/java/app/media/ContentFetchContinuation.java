/*
 * Keeps MediaSyncer.loadAllMediaInfos's saved values between suspensions and re-enters that method
 * with itself when resumed.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ContentFetchContinuation extends ContinuationImpl {
    public MediaSyncer L$0;
    public List L$1;
    public Object L$2;
    public List L$3;
    public int label;
    public Object result;
    public final MediaSyncer manager;

    public ContentFetchContinuation(MediaSyncer contentTaskSingleton, Continuation continuation) {
        super(continuation);
        this.manager = contentTaskSingleton;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets the top bit and keeps the lower bits, e.g. label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadAllMediaInfos(this);
    }
}
