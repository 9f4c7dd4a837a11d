package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the paused state of YoutubeUploader.loadToken; resuming stores the result and calls
 * loadToken again with this object.
 */
public final class YoutubeContinuation extends ContinuationImpl {

    public final YoutubeUploader owner;

    public Object result;

    public int label;

    public YoutubeContinuation(YoutubeUploader youtubeUploader, Continuation continuation) {
        super(continuation);
        this.owner = youtubeUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is added and the low-bit step kept: 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadToken(this);
    }
}
