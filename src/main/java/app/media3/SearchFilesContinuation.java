/*
 * Holds the resume state of GoogleDriveRepository.searchFiles. invokeSuspend saves the resumed
 * result, sets the sign bit of label, and re-enters searchFiles with a null argument and this
 * continuation; ownerRef is a slot kept across suspension.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.GoogleDriveRepository;

public final class SearchFilesContinuation extends ContinuationImpl {
    public final GoogleDriveRepository owner;
    public GoogleDriveRepository ownerRef;
    public int label;
    public Object result;

    public SearchFilesContinuation(GoogleDriveRepository repository, Continuation<Object> completion) {
        super(completion);
        this.owner = repository;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchFiles(null, this);
    }
}
