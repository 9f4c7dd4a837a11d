package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for YoutubeUploader.fetchOwnChannel across suspensions.
 */
public final class CloudSyncContinuation1 extends ContinuationImpl {
    public CloudSyncContinuation1(YoutubeUploader service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    public Object result;
    public int label;
    public final YoutubeUploader service;

    @Override
    public final Object invokeSuspend(Object value) {
        // Store the result before re-entry so the resumed function sees it.
        result = value;
        // sign bit marks a resumed call so the suspend function reuses this frame
        label |= Integer.MIN_VALUE;
        // Re-enters fetchOwnChannel, which then continues from the saved label.
        return service.fetchOwnChannel(this);
    }
}
