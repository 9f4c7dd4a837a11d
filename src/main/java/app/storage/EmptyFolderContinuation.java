/*
 * Resume state for getDefaultFolder, keeping label, result and a repository field between
 * suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getDefaultFolder.
public final class EmptyFolderContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public EmptyFolderContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on top of the current state; for example, a label of 1 becomes
        // -2147483647, which by the Kotlin convention marks a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getDefaultFolder(this);
    }
}
