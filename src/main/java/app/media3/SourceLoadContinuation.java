/*
 * Suspension frame for ViewSortSettingsMapper.collectSetting, next to SourceCallContinuation; on
 * resume it stores the result, sets label's top bit and calls collectSetting again with this
 * frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final ViewSortSettingsMapper owner;

    public SourceLoadContinuation(ViewSortSettingsMapper viewSortSettingsMapper, Continuation continuation) {
        super(continuation);

        this.owner = viewSortSettingsMapper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.collectSetting(null, this);
    }
}
