/*
 * On resumption invokeSuspend records the delivered value, sets the sign bit of label and calls
 * uploadVideo again with five null arguments and this object as the continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Holds the suspended state of TokenRepository.uploadVideo; the fields below keep the stream,
 * buffer and read counts alive across suspension points.
 */
public final class ReadFileContinuation extends ContinuationImpl {

    public final TokenRepository owner;

    public Object result;

    public int label;

    public ReadFileContinuation(TokenRepository tokenRepository, Continuation continuation) {
        super(continuation);
        this.owner = tokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // The step number in the low bits is kept, e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;

        return this.owner.uploadVideo(null, null, null, null, null, this);
    }

    /**
     * These fields are public, are never read or written by this class itself, and start as null,
     * zero or 0L.
     */
    public TokenRepository owner2;
    public String name;
    public String extension;
    public Object content;
    public ObjectRef stream;
    public InputStream inputStream;
    public ReadFileContinuation nextReader;
    public Closeable closeable;
    public byte[] buffer;
    public int offset;
    public int remaining;
    public int bytesRead;
    public int totalRead;
    public long byteCount;
    public Object path;

}
