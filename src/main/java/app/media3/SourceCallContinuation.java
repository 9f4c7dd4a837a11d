/*
 * Suspension frame for ViewSortSettingsMapper.collectSetting; SourceLoadContinuation also
 * re-enters collectSetting. On resume it stores the result, flags label and calls collectSetting
 * again.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final ViewSortSettingsMapper owner;

    public SourceCallContinuation(ViewSortSettingsMapper viewSortSettingsMapper, Continuation continuation) {
        super(continuation);

        this.owner = viewSortSettingsMapper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.collectSetting(null, this);
    }
}
