/*
 * Tracks a paused getTypedFileUri call with only its label and resume value; no other locals are
 * kept.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getTypedFileUri.
public final class SaveFileContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;

    public SaveFileContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null placeholders on re-entry.
        return this.outer.getTypedFileUri(null, null, null, this);
    }
}
