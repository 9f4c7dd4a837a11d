/*
 * Holds the paused state of LumaMarkersRepository.getLumaMarkers. When the awaited step completes,
 * invokeSuspend stores the outcome and calls that method again with this object, so it carries on
 * from where it stopped.
 */
package app.media3;

import app.cache.MarkerMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssetSourceContinuation extends ContinuationImpl {
    public MarkerMapper L$0;
    public Object result;
    public int labelBits;
    public final LumaMarkersRepository this$0;

    public AssetSourceContinuation(LumaMarkersRepository lumaMarkersRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = lumaMarkersRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // The re-entered call's value is returned as is, so a further pause reaches the caller.
        return this.this$0.getLumaMarkers(0L, this);
    }
}
