/*
 * Holds the suspended state of ViewSortSettingsMapper.collectSetting. Each resume records the
 * value, sets the sign bit of label and re-enters collectSetting with null and this continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectSettingContinuationTwo extends ContinuationImpl {
    public int label;
    public Object result;
    public final ViewSortSettingsMapper this$0;

    public CollectSettingContinuationTwo(ViewSortSettingsMapper mapper, Continuation continuation) {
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
