/*
 * Holds the label, resume value and a repository slot for a listMotions call that is waiting to
 * resume.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.listMotions.
public final class GetFileInfoContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public GetFileInfoContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // listMotions takes only a continuation, so this object alone carries the call's state
        // back in.
        return this.outer.listMotions(this);
    }
}
