/*
 * Frame for ViewSortSettingsMapper.collectSetting. On resumption it records the outcome in result
 * and calls collectSetting again with itself, so the method carries on where it paused.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceDelayContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ViewSortSettingsMapper this$0;

    public ServiceDelayContinuation(ViewSortSettingsMapper viewSortSettingsMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = viewSortSettingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // Returns the re-entered call's value unchanged, including the suspension marker.
        return this.this$0.collectSetting(null, this);
    }
}
