/*
 * Resume state for DropboxCloudService.getAvailableSpace: the awaited value lands in result, then
 * the method is re-entered with this continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public final DropboxCloudService owner;
    public int label;

    public CollectContinuation(DropboxCloudService dropboxCloudService, Continuation continuation) {
        super(continuation);
        this.owner = dropboxCloudService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the top bit, so the step number in the low bits stays
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAvailableSpace(this);
    }
}
