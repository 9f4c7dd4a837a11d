/*
 * Holds the state of a paused ExportImportConstants.copyStream call, keeping the buffered input
 * and output streams across the pause. On resume it stores the result, sets the label's top bit as
 * a resume marker and calls copyStream again with itself and null arguments.
 */
package app.media3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamCopyContinuation extends ContinuationImpl {
    public final ExportImportConstants this$0;
    public BufferedInputStream L$0;
    public BufferedOutputStream L$1;
    public int label;
    public Object result;

    public StreamCopyContinuation(ExportImportConstants exportImportConstants, Continuation continuation) {
        super(continuation);
        this.this$0 = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.copyStream(null, null, null, this);
    }
}
