/*
 * Tracks a paused isStorageReady call with only its label and resume value.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.isStorageReady.
public final class LoadFolderContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;

    public LoadFolderContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // isStorageReady takes just the continuation, so re-entry needs no placeholders and
        // resumes from label.
        return this.outer.isStorageReady(this);
    }
}
