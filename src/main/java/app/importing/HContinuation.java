/*
 * Carries the state of MediaImporter.importFileFromSource across its suspension points: the
 * object, flag, count and offset fields keep that function's locals, label its resume point and
 * result the value handed back on resumption.
 */
package app.importing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link MediaImporter#importFileFromSource}.
 */
public final class HContinuation extends ContinuationImpl {
    /** The enclosing MediaImporter instance. */
    public final MediaImporter owner;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public Object stateE;
    public Object stateF;
    public Object stateQ;
    public Object stateW;
    public Object stateX;
    public Object stateY;
    public Object stateZ;
    public Object stateG;
    public int label;
    public Object result;
    public boolean flagH;
    public int countI;
    public int countJ;
    public int countK;
    public long offsetL;

    /**
     * Create a new HContinuation.
     *
     * @param owner the enclosing MediaImporter
     * @param completion the continuation completion
     */
    public HContinuation(MediaImporter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All eleven leading arguments are placeholders; on resume importFileFromSource takes its
        // inputs from the saved fields, and the sign bit set just above makes it reuse this
        // instance.
        return this.owner.importFileFromSource(null, null, null, null, null, null, false, null, null, null, null, this);
    }
}
