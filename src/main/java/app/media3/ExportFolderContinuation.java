/*
 * Holds the state of a paused OneDriveRepository.createExportFolder call, keeping the repository
 * in L$0. On resume it stores the result, sets the label's top bit as a resume marker and
 * re-enters createExportFolder with itself.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportFolderContinuation extends ContinuationImpl {
    public final OneDriveRepository this$0;
    public OneDriveRepository L$0;
    public int label;
    public Object result;

    public ExportFolderContinuation(OneDriveRepository oneDriveRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = oneDriveRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.createExportFolder(null, null, this);
    }
}
