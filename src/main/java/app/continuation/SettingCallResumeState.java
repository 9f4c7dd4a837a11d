/*
 * Resume record for ViewSortSettingsMapper.collectSetting, holding only result and label.
 * invokeSuspend saves the resumed value in result, ORs Integer.MIN_VALUE into label, and calls
 * collectSetting again with a null argument and this object.
 */
package app.continuation;

import app.media3.ViewSortSettingsMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingCallResumeState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ViewSortSettingsMapper delegate;

    public SettingCallResumeState(ViewSortSettingsMapper delegate, Continuation continuation) {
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
