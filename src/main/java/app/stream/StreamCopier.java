/*
 * Coroutine body that streams bytes from an InputStream to any OutputStream and returns the number
 * of bytes copied as a Long. A new instance from create carries the streams, buffer size and
 * callback and stores the scope, and invoke starts it through invokeSuspend. Each chunk is
 * preceded by an l3.N call on the scope and followed by a progress call with the running total. No
 * step suspends, so the caller's thread is blocked until end of stream or an exception.
 */
package app.stream;

import com.google.android.gms.internal.measurement.l3;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class StreamCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Size of the byte array allocated once each time invokeSuspend runs.
     */
    public final int bufferSize;
    public final InputStream input;
    public final OutputStream output;
    /**
     * Called with a boxed Long holding the bytes written so far.
     */
    public final Function1 onProgress;
    /**
     * Filled in by create and read back as the CoroutineScope passed to l3.N.
     */
    public Object scope;

    public StreamCopier(int i, InputStream inputStream, OutputStream outputStream, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.bufferSize = i;
        this.input = inputStream;
        this.output = outputStream;
        this.onProgress = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per start keeps the scope separate while the streams are shared.
        StreamCopier streamCopier = new StreamCopier(this.bufferSize, this.input, this.output, continuation, this.onProgress);
        streamCopier.scope = obj;
        return streamCopier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamCopier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            byte[] bArr = new byte[this.bufferSize];
            InputStream inputStream = this.input;
            // The read before the loop means a stream that is already at its end returns 0 and
            // never calls onProgress.
            int read = inputStream.read(bArr);
            long j = 0;
            while (true) {
                long j2 = j;
                if (read < 0) {
                    return new Long(j2);
                }
                l3.N(coroutineScope);
                // Writes only the first read bytes, since a short read leaves stale data after
                // them.
                this.output.write(bArr, 0, read);
                j += (long) read;
                read = inputStream.read(bArr);
                // The report comes after the next read. A 6-byte stream with a 4-byte buffer
                // reports 4 and 6 and returns 6.
                this.onProgress.invoke(new Long(j));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Passes checked stream exceptions through without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets IOException and other checked exceptions reach the caller unwrapped despite the
        // unchecked signature.
        throw (T) thrown;
    }
}
