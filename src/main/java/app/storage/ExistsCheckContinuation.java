/*
 * Holds a paused getProxyFile call's label and resume value, plus repository and name fields that
 * persist between pauses.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getProxyFile.
public final class ExistsCheckContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public ExistsCheckContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the argument and this object as the continuation, so the saved fields
        // must carry what the call needs.
        return this.outer.getProxyFile(null, this);
    }
}
