/*
 * Suspension frame for OneDriveRepository.uploadFile. A resume stores the delivered result, flags
 * label and re-enters uploadFile with this frame. The output, input, buffer, offset and chunk
 * counter fields give the upload a place to hold its progress between suspensions.
 */
package app.sync;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {
    public FileWriteContinuation(OneDriveRepository service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    public Object result;
    public int label;
    public final OneDriveRepository service;
    /**
     * Kotlin's Ref.ObjectRef is a mutable holder for a captured variable, so a value reassigned
     * inside a lambda stays visible through this field.
     */
    public kotlin.jvm.internal.Ref.ObjectRef scope;
    public Object source;
    public Object target;
    public Object metadata;
    public Serializable serializable;
    public Closeable output;
    public InputStream input;
    public byte[] buffer;
    public long offset;
    public FileWriteContinuation parent;
    public int total;
    public int size;
    public int index;
    public int chunkCount;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // sign bit marks a resumed call so the suspend function reuses this frame
        label |= Integer.MIN_VALUE;
        // The nulls are not read as inputs here; uploadFile works from this frame's saved fields
        // on re-entry.
        return service.uploadFile(null, null, null, null, this);
    }
}
