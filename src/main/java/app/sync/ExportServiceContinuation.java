/*
 * Suspension frame for GoogleDriveTokenRepository.exportFile. A resume records the delivered
 * result, sets the resume flag on label and calls exportFile again with this frame, so that
 * function picks up from the state saved here instead of starting over.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportServiceContinuation extends ContinuationImpl {
    public ExportServiceContinuation(GoogleDriveTokenRepository service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    public Object result;
    public int label;
    public final GoogleDriveTokenRepository service;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // sign bit marks a resumed call so the suspend function reuses this frame
        label |= Integer.MIN_VALUE;
        return service.exportFile(null, this);
    }
}
