/*
 * Holds the saved locals of MediaImporter.importFile while that suspend function is paused, so it
 * can resume where it stopped. invokeSuspend records the resumed value, flags label and calls
 * importFile again with placeholder arguments; importFile then reads its inputs back from these
 * fields rather than from the arguments.
 */
package app.importing;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link MediaImporter#importFile}.
 */
public final class GContinuation extends ContinuationImpl {
    /** The enclosing MediaImporter instance. */
    public final MediaImporter owner;
    public Object stateA;
    public Object stateB;
    public Object stateQ;
    public Object stateW;
    public Object stateX;
    public Object stateY;
    public Object stateZ;
    public Object stateD;
    public int label;
    public Object result;
    public Serializable stateC;
    public Object stateE;
    public boolean flagH;
    public int countI;
    public int countJ;
    public int countK;
    public long offsetL;
    public String fileName;
    public kotlin.jvm.internal.Ref.ObjectRef projectFormat;

    /**
     * Create a new GContinuation.
     *
     * @param owner the enclosing MediaImporter
     * @param completion the continuation completion
     */
    public GContinuation(MediaImporter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells importFile this instance is being resumed, so it reuses it rather
        // than wrapping it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.importFile(null, null, false, null, null, null, this);
    }
}
