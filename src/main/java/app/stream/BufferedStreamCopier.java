/*
 * Coroutine body that copies an input stream into a buffered output in fixed-size chunks and
 * returns the total byte count as a Long. create builds a new instance with the same streams,
 * buffer size and callback and stores the scope, and invoke chains create with invokeSuspend. Each
 * pass calls l3.N with the scope, writes the chunk, reads the next one and reports the running
 * total to onProgress. It never returns COROUTINE_SUSPENDED, so the whole copy blocks the calling
 * thread.
 */
package app.stream;

import com.google.android.gms.internal.measurement.l3;

import java.io.BufferedOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class BufferedStreamCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Length of the single buffer that each invokeSuspend run allocates.
     */
    public final int bufferSize;
    public final InputStream input;
    public final BufferedOutputStream output;
    public final Function1 onProgress;
    /**
     * Set only by create, and cast back to a CoroutineScope inside invokeSuspend.
     */
    public Object scope;

    /**
     * The output comes before the input here, the reverse of StreamCopier.
     */
    public BufferedStreamCopier(int i, BufferedOutputStream bufferedOutputStream, InputStream inputStream, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.bufferSize = i;
        this.input = inputStream;
        this.output = bufferedOutputStream;
        this.onProgress = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BufferedStreamCopier bufferedStreamCopier = new BufferedStreamCopier(this.bufferSize, this.output, this.input, continuation, this.onProgress);
        bufferedStreamCopier.scope = obj;
        return bufferedStreamCopier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BufferedStreamCopier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume value is rethrown before any byte is read.
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            byte[] bArr = new byte[this.bufferSize];
            InputStream inputStream = this.input;
            // The first read happens before the loop, so an empty stream returns 0 without calling
            // onProgress.
            int read = inputStream.read(bArr);
            long j = 0;
            while (true) {
                long j2 = j;
                if (read < 0) {
                    return new Long(j2);
                }
                l3.N(coroutineScope);
                this.output.write(bArr, 0, read);
                j += (long) read;
                read = inputStream.read(bArr);
                // The total is reported after the next read has already run. For a 10-byte stream
                // and a 4-byte buffer the callback sees 4, 8 and 10, and the method returns 10.
                this.onProgress.invoke(new Long(j));
            }
        } catch (Throwable th) {
            // Exceptions from read, write, l3.N or the callback all leave unchanged.
            throw rethrow(th);
        }
    }

    // Passes checked stream exceptions through without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so thrown is thrown as-is. The return type only lets
        // callers write throw rethrow(th).
        throw (T) thrown;
    }
}
