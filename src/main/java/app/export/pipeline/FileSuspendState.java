package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

/** Suspend state wrapper for {@code uploadProjectPackage}. */
public final class FileSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public File file;
    public ExportInteractor value;
    public Object result;

    public FileSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells uploadProjectPackage to reuse this state and clear the bit before
        // dispatch.
        this.label |= Integer.MIN_VALUE;
        // uploadProjectPackage may throw checked exceptions, which pass straight through
        // invokeSuspend to the coroutine machinery; the nulls are placeholders for the saved file
        // and value.
        // invokeSuspend declares no checked exception (BaseContinuationImpl), so the upload's
        // checked exceptions are rethrown unchanged, as kotlinc's own continuation does.
        try {
            return owner.tryToUploadProjectPackage(null, null, null, this);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
