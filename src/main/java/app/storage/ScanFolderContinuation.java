/*
 * Resume state for collectSetting on a ViewSortSettingsMapper, keeping only label and result, with
 * the same shape as ScanContinuation.
 */
package app.storage;

import app.media3.ViewSortSettingsMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ViewSortSettingsMapper.collectSetting.
public final class ScanFolderContinuation extends ContinuationImpl {
    public int label;
    public final ViewSortSettingsMapper outer;
    public Object result;

    public ScanFolderContinuation(ViewSortSettingsMapper viewSortSettingsMapper, Continuation continuation) {
        super(continuation);
        this.outer = viewSortSettingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 1 becomes -2147483647, then re-enters collectSetting
        // with a null argument.
        this.label |= Integer.MIN_VALUE;
        return this.outer.collectSetting(null, this);
    }
}
