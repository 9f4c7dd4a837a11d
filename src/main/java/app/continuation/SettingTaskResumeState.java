/*
 * Resume record for ViewSortSettingsMapper.collectSetting that keeps only result and label.
 * invokeSuspend stores the resumed value, sets the sign bit of label, and calls collectSetting
 * again passing null and this object.
 */
package app.continuation;

import app.media3.ViewSortSettingsMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingTaskResumeState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ViewSortSettingsMapper delegate;

    public SettingTaskResumeState(ViewSortSettingsMapper delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.collectSetting(null, this);
    }
}
