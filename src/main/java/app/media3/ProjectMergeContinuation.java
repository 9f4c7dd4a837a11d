/*
 * Resumption frame for FileSystemRepositoryImpl.mergeProject: invokeSuspend stores the delivered
 * value and re-enters mergeProject with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectMergeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileSystemRepositoryImpl owner;
    /**
     * A mutable repository slot that is kept while the call is suspended; owner stays fixed.
     */
    public FileSystemRepositoryImpl repository;

    public ProjectMergeContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation continuation) {
        super(continuation);
        this.owner = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption for mergeProject.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mergeProject(null, null, this);
    }
}
