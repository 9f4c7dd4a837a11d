/*
 * Resumption object for ViewSettingsCollector.onSettingsChanged. It keeps the owner, the raw
 * result and spare fields, and on resume it calls that method again.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FolderContinuation extends ContinuationImpl {
    public final ViewSettingsCollector owner;
    public int state;
    public Object result;
    public int state2;
    public ViewSettingsCollector source;

    public FolderContinuation(ViewSettingsCollector viewSettingsCollector, Continuation continuation) {
        super(continuation);
        this.owner = viewSettingsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state before re-entry, then passes null as the first argument and
        // this object as the continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.onSettingsChanged(null, this);
    }
}
