/*
 * Resumption object for ImportGalleryTask.importMedia. On resume it records the result, sets the
 * top bit of state and calls importMedia(null, this).
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackContinuation extends ContinuationImpl {
    public final ImportGalleryTask owner;
    public int state;
    public Object result;
    /**
     * source is never assigned here; only owner is set at construction.
     */
    public ImportGalleryTask source;

    public TrackContinuation(ImportGalleryTask importGalleryTask, Continuation continuation) {
        super(continuation);
        this.owner = importGalleryTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.importMedia(null, this);
    }
}
