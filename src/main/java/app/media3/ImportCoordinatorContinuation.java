/*
 * Continuation for GoogleDriveRepository.createFolder. invokeSuspend keeps the resumed value in
 * result, sets the top bit of stateBits without changing its low bits, and re-enters createFolder
 * with two nulls and itself as the continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.GoogleDriveRepository;

public final class ImportCoordinatorContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public GoogleDriveRepository repo;
    public final GoogleDriveRepository owner;

    public ImportCoordinatorContinuation(GoogleDriveRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.createFolder(null, null, this);
    }
}
