/*
 * Saved coroutine frame for ExportInteractor.tryToImportVideo, keeping the service and a URI
 * across suspension; invokeSuspend re-enters the method with a null argument and itself.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.net.URI;

/** Suspend state wrapper for {@code importVideoFromUri}. */
public final class UriSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    /**
     * After suspension the URI is held only here, since the re-entry call passes null.
     */
    public URI uri;
    public Object result;

    public UriSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.tryToImportVideo(null, this);
    }
}
