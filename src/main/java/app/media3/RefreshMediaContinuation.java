/*
 * A second resume-state holder for ViewSortSettingsMapper.collectSetting, shaped like
 * RefreshCacheContinuation. invokeSuspend saves the outcome and re-enters collectSetting with
 * itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshMediaContinuation extends ContinuationImpl {

    public final ViewSortSettingsMapper owner;
    public Object result;
    public int label;

    public RefreshMediaContinuation(ViewSortSettingsMapper viewSortSettingsMapper, Continuation continuation) {
        super(continuation);
        this.owner = viewSortSettingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the resume while the step index stays in the other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectSetting(null, this);
    }
}
