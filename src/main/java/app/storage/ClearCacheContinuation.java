/*
 * Tracks a paused getChildFileUri call with only label and result, so nothing else about the call
 * is kept here across a pause.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getChildFileUri.
public final class ClearCacheContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;

    public ClearCacheContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null placeholders on re-entry; only the continuation carries state.
        return this.outer.getChildFileUri(null, null, this);
    }
}
