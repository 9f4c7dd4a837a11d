/*
 * Resumption frame for StoryblocksFlowMapper.collect: invokeSuspend stores the delivered value and
 * calls collect again with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackLoadContinuation extends ContinuationImpl {
    public final StoryblocksFlowMapper mapper;
    public int label;
    public Object target;

    public TrackLoadContinuation(StoryblocksFlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // Setting the sign bit lets collect recognise that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.collect(null, this);
    }
}
