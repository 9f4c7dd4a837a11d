package app.importing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link MediaImporter#importMultiple}.
 */
public final class KContinuation extends ContinuationImpl {
    /** The enclosing MediaImporter instance. */
    public final MediaImporter owner;
    public Object stateA;
    public int intState;
    public Object stateQ;
    public Object stateW;
    public Object stateX;
    public Object stateY;
    public Object stateZ;
    public int flagE;
    public Object result;

    /**
     * Create a new KContinuation.
     *
     * @param owner the enclosing MediaImporter
     * @param completion the continuation completion
     */
    public KContinuation(MediaImporter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // In this class the state counter is flagE rather than label. Its sign bit marks the call
        // to importMultiple as a resume.
        this.flagE |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; intState and the state fields carry the
        // real progress.
        return this.owner.importMultiple(null, null, false, this);
    }
}
