/*
 * Holds the state of ViewSortSettingsMapper.collectSetting while it is suspended. invokeSuspend
 * stores the result and re-enters collectSetting with this frame.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ViewSortSettingsContinuation extends ContinuationImpl {

    public final ViewSortSettingsMapper mapper;

    public Object result;

    public int label;

    public ViewSortSettingsContinuation(ViewSortSettingsMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit separates a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return mapper.collectSetting(null, this);
    }
}
