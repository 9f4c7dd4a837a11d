/*
 * Holds the state of a paused FileSystemRepositoryImpl.process call, keeping the repository in
 * L$0. On resume it stores the result, sets the label's top bit as a resume marker and calls
 * process again with itself and null arguments.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public final FileSystemRepositoryImpl this$0;
    public FileSystemRepositoryImpl L$0;
    public int label;
    public Object result;

    public RepositoryContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation continuation) {
        super(continuation);
        this.this$0 = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.process(null, null, this);
    }
}
