/*
 * Resume state for getMotionsFolder, keeping label, result and a repository field alive between
 * suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getMotionsFolder.
public final class CreateFileContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public CreateFileContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved before re-entering, so the resumed value is already in place when getMotionsFolder
        // runs again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getMotionsFolder(this);
    }
}
