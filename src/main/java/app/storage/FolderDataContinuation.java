/*
 * Resume state for getFileUri: label, result, and repository and name fields that stay set between
 * suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getFileUri.
public final class FolderDataContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public FolderDataContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the stored state, so a label of 3 becomes -2147483645,
        // before getFileUri is re-entered with a null argument.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getFileUri(null, this);
    }
}
