/*
 * Keeps the locals of GooglePhotosRepository.uploadFile alive between suspensions: the open stream
 * and Closeable, the byte array, the counters and offset, and the emitter function, so the method
 * can pick up where it paused.
 */
package app.media3;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FileCopyContinuation2 extends ContinuationImpl {
    public FileCopyContinuation2 continuation;
    public File file;
    public String fileName;
    public Object payload;
    public final GooglePhotosRepository repository;
    public Object result;
    public String url;
    public int bytesRead, buffer, chunkIndex, chunkCount;
    public Function2 emitter;
    public GooglePhotosRepository savedRepository;
    public InputStream inputStream;
    public Closeable closeable;
    public Serializable serializablePayload;
    public byte[] chunk;
    public int label;
    public long offset;

    public FileCopyContinuation2(GooglePhotosRepository googlePhotosRepository, Continuation continuation) {
        super(continuation);
        this.repository = googlePhotosRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; uploadFile then restores from these fields and ignores its
        // four null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadFile(null, null, null, null, this);
    }
}
