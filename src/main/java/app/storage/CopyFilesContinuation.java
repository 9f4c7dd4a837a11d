/*
 * Resume state for getLutsFolder: label, the value it resumes with in result, and a repository
 * field that lasts between pauses.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getLutsFolder.
public final class CopyFilesContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public CopyFilesContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // No placeholders are needed, since getLutsFolder takes only the continuation, which is
        // this object.
        return this.outer.getLutsFolder(this);
    }
}
