package app.media3;

/**
 * Resumption frame for the state transformer's collect; result receives the resumed value.
 */
public final class DraftSaveContinuation extends hl.ContinuationImpl {
    public Object result;
    public int label;
    public final app.sync.StateTransformer owner;

    public DraftSaveContinuation(app.sync.StateTransformer stateTransformer, fl.Continuation continuation) {
        super(continuation);
        this.owner = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so collect reuses this frame and ignores the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
