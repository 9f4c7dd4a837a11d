/*
 * Writes one JSON string to an output stream as UTF-8 bytes, packaged as a two-argument suspend
 * lambda. create makes a copy bound to a new continuation, invoke runs invokeSuspend on such a
 * copy, and invokeSuspend writes all the bytes in one write call. It neither flushes nor closes
 * the stream.
 */
package app.datastore.serializer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.OutputStream;

import kotlin.text.Charsets;

import kotlin.ResultKt;

public final class JsonWriteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutputStream outputStream;
    public final String jsonString;

    public JsonWriteContinuation(OutputStream outputStream, String str, Continuation continuation) {
        // Arity 2 matches the Function2 interface that this lambda implements.
        super(2, continuation);
        this.outputStream = outputStream;
        this.jsonString = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonWriteContinuation(this.outputStream, this.jsonString, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope or the cast fails; the stream and text are
        // copied into a fresh instance, and this one is left untouched.
        JsonWriteContinuation lambda = (JsonWriteContinuation) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows the failure if the coroutine was resumed with one, before any byte is
            // written.
            ResultKt.throwOnFailure(obj);
            OutputStream outputStream = this.outputStream;
            String str = this.jsonString;
            Intrinsics.checkNotNullExpressionValue(str, "jsonString");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            outputStream.write(bytes);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
