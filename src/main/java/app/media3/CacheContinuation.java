/*
 * Holds DropboxCloudService.listFolder's state between suspensions and, when resumed, re-enters
 * listFolder with this object.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CacheContinuation extends ContinuationImpl {
    public DropboxCloudService cloudService;
    public final DropboxCloudService dropboxService;
    public int label;
    public Object result;

    public CacheContinuation(DropboxCloudService dropboxCloudService, Continuation continuation) {
        super(continuation);
        this.dropboxService = dropboxCloudService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so listFolder restores its state here and ignores the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.dropboxService.listFolder(null, this);
    }
}
