/*
 * Coroutine body that does one blocking read from the input into a caller-supplied buffer. It
 * returns the count boxed as an Integer, which is -1 at end of stream. create copies the stream
 * and buffer into a new instance, and invoke runs create and then invokeSuspend without ever
 * suspending.
 */
package app.stream;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ChunkReader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in place and shared with whoever built this instance; the caller takes the bytes from
     * here once the count comes back.
     */
    public final byte[] buffer;
    public final InputStream input;

    public ChunkReader(InputStream inputStream, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.input = inputStream;
        this.buffer = bArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because the read never uses it.
        return new ChunkReader(this.input, this.buffer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChunkReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // A read may fill fewer bytes than the buffer holds, and only the first count bytes
            // are valid.
            return new Integer(this.input.read(this.buffer));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Passes checked stream exceptions through without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets an IOException from read escape unwrapped.
        throw (T) thrown;
    }
}
