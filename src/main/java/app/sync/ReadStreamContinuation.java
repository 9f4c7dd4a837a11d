/*
 * Paused state for DropboxRemote.uploadFile: resuming stores the result, sets bit 31 of label and
 * calls uploadFile again with four null arguments and this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import okhttp3.MediaType;

public final class ReadStreamContinuation extends ContinuationImpl {

    public final DropboxRemote owner;

    public Object result;

    public int label;

    public ReadStreamContinuation(DropboxRemote dropboxRemote, Continuation continuation) {
        super(continuation);
        this.owner = dropboxRemote;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // Only the sign bit changes; a step of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;

        return this.owner.uploadFile(null, null, null, null, this);
    }

    /**
     * From here the fields are public, untouched by this class and start null or zero; they
     * include an InputStream, a byte buffer and int counters.
     */
    public DropboxRemote sourceStore;
    public String fileName;
    public MediaType sourceHolder;
    public Serializable serialized;
    public Serializable serializableValue;
    public Object payload;
    public Object content;
    public long byteCount;
    public InputStream inputStream;
    public ReadStreamContinuation nextReader;
    public Closeable closeable;
    public byte[] buffer;
    public int offset;
    public int length;
    public int bytesRead;
    public int remaining;

}
