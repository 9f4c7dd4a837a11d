/*
 * Suspension frame for FileSystemRepositoryImpl.copyFile: buffer, size, name, stream, input and
 * output keep the copy's working state across suspensions, and on resume invokeSuspend stores the
 * result, flags label and calls copyFile again with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileCopyContinuation extends ContinuationImpl {
    public Object buffer;
    public long size;
    public String name;
    public FileSystemRepositoryImpl source;
    public Object stream;
    public Object input;
    public Object output;
    public Object result;
    public int label;

    public final FileSystemRepositoryImpl owner;

    public FileCopyContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation continuation) {
        super(continuation);

        this.owner = exportImportConstants;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.copyFile(null, null, null, this);
    }
}
