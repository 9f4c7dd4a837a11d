/*
 * Suspension frame for YoutubeUploader.uploadVideo. On each resume it saves the delivered result,
 * flags label and calls uploadVideo again with itself. The cloudSync, item and step fields are
 * slots for keeping values between suspensions.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class CloudSyncContinuation2 extends ContinuationImpl {
    public CloudSyncContinuation2(YoutubeUploader service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    public Object result;
    public int label;
    public final YoutubeUploader service;
    public YoutubeUploader cloudSync;
    public Object item;
    public Function2 step;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // sign bit marks a resumed call so the suspend function reuses this frame
        label |= Integer.MIN_VALUE;
        // The null arguments do not drive the resumed call; uploadVideo continues from the state
        // held in this frame.
        return service.uploadVideo(null, null, null, null, null, null, null, this);
    }
}
