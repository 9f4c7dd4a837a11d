/*
 * Appends a diagnostic entry to an OutputStreamWriter when run as a suspend lambda: a "Message: "
 * line with the given text, then the full stack trace of the error, each followed by a newline.
 * The trace is rendered into a StringWriter first and appended in one call. The writer is neither
 * flushed nor closed here, so the caller owns it and must flush before the text reaches the
 * stream.
 */
package app.diagnostics;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StackTraceWriterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutputStreamWriter writer;
    public final String message;
    public final Throwable error;

    public StackTraceWriterCoroutine(OutputStreamWriter writer, String message, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.writer = writer;
        this.message = message;
        this.error = error;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new StackTraceWriterCoroutine(this.writer, this.message, this.error, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((StackTraceWriterCoroutine) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object);
            // With message "disk full" the first line reads "Message: disk full"; a null message
            // gives "Message: null".
            String line = "Message: " + this.message;
            Appendable writer = this.writer;
            Appendable appendable = writer.append(line);
            appendable.append('\n');
            Throwable error = this.error;
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // printStackTrace also prints causes and suppressed exceptions, so the entry carries
            // the whole chain.
            error.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            Appendable traceAppendable = writer.append(stackTrace);
            // Returns the writer as an Appendable rather than Unit, so the lambda's result is the
            // same writer.
            return traceAppendable.append('\n');
        } catch (Throwable throwable) {
            // An IOException from append leaves the body here and propagates unchanged to the
            // coroutine's caller.
            throw sneakyRethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the writer without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
