/*
 * Suspension frame for ExportImportConstants.copyStream: input and output keep the buffered
 * streams open across a suspension, and on resume invokeSuspend stores the result, flags label and
 * calls copyStream again with this frame.
 */
package app.media3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamCopyContinuation2 extends ContinuationImpl {
    public BufferedInputStream input;
    public BufferedOutputStream output;
    public Object result;
    public int label;

    public final ExportImportConstants owner;

    public StreamCopyContinuation2(ExportImportConstants exportImportConstants, Continuation continuation) {
        super(continuation);

        this.owner = exportImportConstants;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.copyStream(null, null, null, this);
    }
}
