/*
 * Tracks a paused findChildFile call with only label and result; no other locals are kept here.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.findChildFile.
public final class FindFileContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;

    public FindFileContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null is a placeholder for the argument, and the call resumes with this object as its
        // continuation.
        return this.outer.findChildFile(null, this);
    }
}
