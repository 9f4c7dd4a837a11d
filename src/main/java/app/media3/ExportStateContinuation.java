/*
 * Resumption frame for DropboxCloudService.listFolderAll, with a spare cloudService slot that
 * holds the instance across suspension.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStateContinuation extends ContinuationImpl {
    public DropboxCloudService cloudService;
    public int label;
    public final DropboxCloudService owner;
    public Object target;

    public ExportStateContinuation(DropboxCloudService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.target = obj;
        // Setting the sign bit marks this frame as resuming, so listFolderAll picks up from the
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.listFolderAll(null, this);
    }
}
