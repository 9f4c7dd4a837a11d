/*
 * Keeps FileCopier.copyToCache's state between suspensions, including a File. On resumption it
 * records the outcome and re-enters copyToCache with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class FileWriteContinuation extends ContinuationImpl {
    public File L$0;
    public Object result;
    public int labelBits;
    public final FileCopier this$0;

    public FileWriteContinuation(FileCopier fileCopier, Continuation continuation) {
        super(continuation);
        this.this$0 = fileCopier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // Whatever the re-entered call returns is passed back unchanged, including the suspension
        // marker.
        return this.this$0.copyToCache(null, null, this);
    }
}
