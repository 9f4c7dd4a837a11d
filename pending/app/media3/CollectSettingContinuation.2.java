/*
 * Holds the resume state of ViewSortSettingsMapper.collectSetting: on resume, invokeSuspend saves
 * the result, sets the sign bit of label and calls collectSetting again with this object as its
 * continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectSettingContinuation extends ContinuationImpl {
    public final ViewSortSettingsMapper owner;
    public Object result;
    public int label;

    public CollectSettingContinuation(ViewSortSettingsMapper viewSortSettingsMapper, 
            Continuation<Object> completion) {

        super(completion);
        this.owner = viewSortSettingsMapper;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectSetting(null, this);
    }
}
