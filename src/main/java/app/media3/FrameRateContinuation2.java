/*
 * Holds the suspended state of LumaProjectRepo.getProjectIdAndSize, with slots for an object and a
 * FrameRateType. On resume it records the result, flags label and calls that method again with
 * null and itself.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.FrameRateType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameRateContinuation2 extends ContinuationImpl {
    public Object L$0;
    public FrameRateType L$1;
    public int label;
    public Object result;
    public final LumaProjectRepo this$0;

    public FrameRateContinuation2(LumaProjectRepo repo, Continuation continuation) {
        super(continuation);
        this.this$0 = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProjectIdAndSize(null, this);
    }
}
