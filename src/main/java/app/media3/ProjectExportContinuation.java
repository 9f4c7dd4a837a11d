/*
 * Resumption frame for LumaProjectRepo.createVideoProxyAsset that keeps the progress callback,
 * counters, name, URI and payload across suspension points.
 */
package app.media3;

import java.io.Serializable;
import java.net.URI;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ProjectExportContinuation extends ContinuationImpl {
    /**
     * The count and index slots let the resumed call continue a loop where it stopped; repository
     * is the mutable copy of the fixed owner.
     */
    public Function1 onProgress;
    public int count;
    public int index;
    public Object target;
    public int label;
    public LumaProjectRepo repository;
    public Object state;
    public Serializable payload;
    public String name;
    public URI uri;
    public final LumaProjectRepo owner;

    public ProjectExportContinuation(LumaProjectRepo owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // The sign bit tells createVideoProxyAsset that it is resuming this frame, not starting a
        // new proxy creation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createVideoProxyAsset(null, null, null, null, 0, 0, null, null, this);
    }
}
