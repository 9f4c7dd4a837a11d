/*
 * Resume record for ViewSortSettingsMapper.collectSetting with just result and label.
 * invokeSuspend records the resumed value, sets label's sign bit (5 becomes -2147483643), and
 * re-enters collectSetting with null and this object.
 */
package app.continuation;

import app.media3.ViewSortSettingsMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingResumeState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ViewSortSettingsMapper delegate;

    public SettingResumeState(ViewSortSettingsMapper delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.collectSetting(null, this);
    }
}
