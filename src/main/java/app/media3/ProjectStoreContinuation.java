/*
 * Continuation for PresetsExporter.importUserFilter. On resumption it saves the incoming value in
 * result, sets the top bit of stateBits (low bits kept), and re-enters importUserFilter with two
 * nulls and this object.
 */
package app.media3;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectStoreContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public String path;
    public PresetsExporter store;
    public final PresetsExporter owner;

    public ProjectStoreContinuation(PresetsExporter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.importUserFilter(null, null, this);
    }
}
