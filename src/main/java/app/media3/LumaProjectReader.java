/*
 * Suspending lambda that parses a JSON project file into a LumaProject, using the Gson held by a
 * ProjectExchanger. invoke ignores the scope argument, makes a fresh copy through create and runs
 * invokeSuspend once. invokeSuspend opens the file, deserializes it, and closes the reader on both
 * the success path and the failure path. Any exception, checked or unchecked, reaches the caller
 * unchanged through rethrow.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject;

import java.io.File;
import java.io.FileReader;

import kotlin.ResultKt;
import app.media2.ListFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LumaProjectReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final ProjectExchanger parser;

    public LumaProjectReader(File file, ProjectExchanger parser, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.parser = parser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LumaProjectReader(file, parser, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LumaProjectReader) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // FileReader uses the platform default charset and throws FileNotFoundException for a
            // missing file; the outer catch passes that on unchanged.
            FileReader fileReader = new FileReader(file);
            ProjectExchanger projectExchanger = parser;
            Throwable th = null;
            LumaProject result;
            try {
                // Gson returns null for an empty document, so result can be null despite the cast.
                result = (LumaProject) projectExchanger.gson.fromJson(fileReader, LumaProject.class);
            } catch (Throwable th2) {
                th = th2;
                // The reader is closed before the parse failure is rethrown, so the file handle is
                // released even when parsing fails.
                ListFactory.closeFinally(fileReader, th);
                throw th2;
            }
            // Success path: th is still null here.
            ListFactory.closeFinally(fileReader, th);
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
