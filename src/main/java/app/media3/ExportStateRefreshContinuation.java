/*
 * Resumption frame for OneDriveRepository.listFolders: invokeSuspend stores the delivered value
 * and re-enters listFolders with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStateRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OneDriveRepository owner;
    /**
     * A mutable slot for the repository while the call is suspended; owner is the fixed instance
     * that the call resumes on.
     */
    public OneDriveRepository repository;

    public ExportStateRefreshContinuation(OneDriveRepository oneDriveRepository, Continuation continuation) {
        super(continuation);
        this.owner = oneDriveRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption for the re-entered listFolders.
        this.label |= Integer.MIN_VALUE;
        return this.owner.listFolders(null, this);
    }
}
