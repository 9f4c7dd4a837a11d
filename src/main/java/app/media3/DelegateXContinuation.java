/*
 * Carries one suspended GoogleDriveRepository.listFiles call; invokeSuspend stores the resumed
 * value in result and calls listFiles again with this object, so the method continues from label
 * rather than from the start.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.GoogleDriveRepository;

public final class DelegateXContinuation extends ContinuationImpl {
    /**
     * Never assigned in this class; it is resumption state for listFiles, alongside result and
     * label.
     */
    public GoogleDriveRepository receiver;
    public Object result;
    public int label;
    public final GoogleDriveRepository owner;

    public DelegateXContinuation(GoogleDriveRepository googleDriveRepository, Continuation continuation) {
        super(continuation);
        this.owner = googleDriveRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.listFiles(null, this);
    }
}
