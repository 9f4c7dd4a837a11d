/*
 * Resumption frame for FileSystemRepositoryImpl.mergeRepository: invokeSuspend stores the
 * delivered value and re-enters mergeRepository with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryMergeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileSystemRepositoryImpl owner;

    public RepositoryMergeContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation continuation) {
        super(continuation);
        this.owner = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells mergeRepository that it is resuming this frame and not
        // handling a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mergeRepository(null, null, this);
    }
}
