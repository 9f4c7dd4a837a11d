/*
 * Resume state for clearCacheFolder, holding label, result and a repository field between
 * suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.clearCacheFolder.
public final class RemoveFolderContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public RemoveFolderContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // clearCacheFolder takes only the continuation, so this object carries all the state back
        // into the call.
        return this.outer.clearCacheFolder(this);
    }
}
