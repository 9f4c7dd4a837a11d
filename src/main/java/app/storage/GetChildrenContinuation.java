/*
 * Carries a paused deleteMediaFile call: label for the resume point, result for the resumed value,
 * and a repository slot.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.deleteMediaFile.
public final class GetChildrenContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public GetChildrenContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters deleteMediaFile with a null argument, so anything the call needs after a pause
        // must be in fields.
        return this.outer.deleteMediaFile(null, this);
    }
}
