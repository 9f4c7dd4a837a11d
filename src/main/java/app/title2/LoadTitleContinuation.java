/*
 * Keeps the state of a suspended loadTitle call in name, index and savedManager. invokeSuspend
 * stores the resume value in result, sets label's top bit and calls manager.loadTitle again with
 * 0, null and this object.
 */
package app.title2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TitleAssetsManager.loadTitle.
public final class LoadTitleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String name;
    public int index;
    public TitleAssetsManager savedManager;
    public final TitleAssetsManager manager;

    public LoadTitleContinuation(TitleAssetsManager titleAssetsManager, Continuation continuation) {
        super(continuation);
        this.manager = titleAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits stay as they are, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadTitle(0, null, this);
    }
}
