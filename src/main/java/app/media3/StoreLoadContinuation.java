/*
 * A second resume holder for ViewSortSettingsMapper.collectSetting, with the same fields and steps
 * as StoreContinuation.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoreLoadContinuation extends ContinuationImpl {
    public final ViewSortSettingsMapper mapper;
    public int label;
    public Object result;

    public StoreLoadContinuation(ViewSortSettingsMapper viewSortSettingsMapper, Continuation continuation) {
        super(continuation);
        this.mapper = viewSortSettingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume before collectSetting is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.collectSetting(null, this);
    }
}
