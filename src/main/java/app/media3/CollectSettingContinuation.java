/*
 * Holds the suspended state of ViewSortSettingsMapper.collectSetting. On resume it records the
 * resumed value, flags label and calls collectSetting again with null and itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectSettingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ViewSortSettingsMapper this$0;

    public CollectSettingContinuation(ViewSortSettingsMapper mapper, Continuation continuation) {
        super(continuation);
        this.this$0 = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectSetting(null, this);
    }
}
