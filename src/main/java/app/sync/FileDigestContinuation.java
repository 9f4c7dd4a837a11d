/*
 * Continuation object for BoxFileRepository.uploadFile. Its fields are public so that code outside
 * the class can keep values in them between suspensions; this class writes only result and state.
 * On resume it records the value and re-enters uploadFile, passing null for the four other
 * arguments and itself as the continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FileDigestContinuation extends ContinuationImpl {
    public String path;
    public BoxFileRepository source;
    public ObjectRef lock;
    public InputStream input;
    public Object key;
    public Object value;
    public long offset;
    public List entries;
    public FileDigestContinuation next;
    public byte[] buffer;
    public MessageDigest digest;
    public Closeable closeable;
    public int index;
    public int chunkCount;
    public int totalCount;
    public int readCount;
    public Object result;
    public int state;
    /**
     * The repository whose uploadFile this continuation re-enters; it is fixed at construction.
     */
    public final BoxFileRepository owner;

    public FileDigestContinuation(BoxFileRepository boxFileRepository, Continuation continuation) {
        super(continuation);
        this.owner = boxFileRepository;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        // Sets the sign bit and keeps the lower bits, so a state of 2 becomes Integer.MIN_VALUE +
        // 2, which is -2147483646; setting it again changes nothing.
        this.state |= Integer.MIN_VALUE;
        return this.owner.uploadFile(null, null, null, null, this);
    }
}
