package app.importing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link MediaImporter#importFromPath}.
 */
public final class DContinuation extends ContinuationImpl {
    /** The enclosing MediaImporter instance. */
    public final MediaImporter owner;
    public Object stateQ;
    public Object stateW;
    public Object stateX;
    public Object stateY;
    public Object stateZ;
    public String text;
    public int label;
    public Object result;

    /**
     * Create a new DContinuation.
     *
     * @param owner the enclosing MediaImporter
     * @param completion the continuation completion
     */
    public DContinuation(MediaImporter owner, Continuation completion) {
        // The completion is the caller's continuation, and it receives the final result once
        // importFromPath finishes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this state object as already in use, so the resumed call
        // reuses it instead of wrapping it in a fresh one.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; on resume the method reads its real
        // arguments back from the fields of this object.
        return this.owner.importFromPath(null, null, null, false, this);
    }
}
