/*
 * Saved coroutine frame for ExportInteractor.tryToExportMediaToGallery, holding a URI, a File and
 * two untyped values across suspension; invokeSuspend re-enters the method with two nulls and
 * itself.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.net.URI;

/** Suspend state wrapper for {@code exportMediaToGallery}. */
public final class FileUriSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public Object value;
    public Object result;
    public URI uri;
    public Object input;
    public File file;

    public FileUriSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into value here rather than result, which stays a separate saved
        // slot.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.tryToExportMediaToGallery(null, null, this);
    }
}
