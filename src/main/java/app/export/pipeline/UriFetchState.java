/*
 * Saved coroutine frame for ExportInteractor.tryToImportMedia, keeping the service and a URI
 * across suspension; invokeSuspend stores the resumed value and calls the method again with two
 * nulls and itself.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.net.URI;

/** Suspend state wrapper for {@code importMediaFile}. */
public final class UriFetchState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public URI uri;
    /**
     * Holds the value the coroutine resumed with; invokeSuspend overwrites it on each resume.
     */
    public Object result;

    public UriFetchState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.tryToImportMedia(null, null, this);
    }
}
