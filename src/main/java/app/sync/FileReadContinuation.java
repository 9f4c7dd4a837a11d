package app.sync;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for uploadFile (the file read in chunks from its stream). The streams, buffer, offset and chunk counters survive each
 * suspension, so a chunked upload resumes where it paused.
 */
public final class FileReadContinuation extends ContinuationImpl {
    public FileReadContinuation(GoogleDriveTokenRepository service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    public Object result;
    public int label;
    public final GoogleDriveTokenRepository service;
    public kotlin.jvm.internal.Ref.ObjectRef scope;
    public Object source;
    public GoogleDriveTokenRepository target;
    public Object metadata;
    public Serializable serializable;
    public Closeable input;
    public InputStream stream;
    public byte[] buffer;
    public long offset;
    public FileReadContinuation parent;
    public int total;
    public int size;
    public int index;
    public int chunkCount;

    @Override
    public final Object invokeSuspend(Object value) {
        // Store the result before re-entry so the resumed download sees it.
        result = value;
        // sign bit marks a resumed call so the suspend function reuses this frame
        label |= Integer.MIN_VALUE;
        // The nulls are placeholders, and the saved fields carry the real arguments on resume.
        return service.uploadFile(null, null, null, null, this);
    }
}
