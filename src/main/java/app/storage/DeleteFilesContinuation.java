/*
 * Resume state for getEffectsFolder: label, result and a repository slot that stays set between
 * suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getEffectsFolder.
public final class DeleteFilesContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public DeleteFilesContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        // Links to the caller's continuation, which gets the final value once getEffectsFolder
        // finishes.
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getEffectsFolder(this);
    }
}
