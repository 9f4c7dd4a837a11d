/*
 * Resume state for listProxyFiles, keeping label, result and a repository slot between suspension
 * points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.listProxyFiles.
public final class WritableContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public WritableContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the lower state bits and sets the sign bit, so a label of 1 becomes -2147483647,
        // the Kotlin marker of a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.listProxyFiles(this);
    }
}
