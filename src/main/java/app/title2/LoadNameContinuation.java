/*
 * Keeps the state of one suspended loadName call in name and savedManager. invokeSuspend saves the
 * resume value in result, sets label's top bit and calls manager.loadName again with a null name
 * and this object.
 */
package app.title2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TitleAssetsManager.loadName.
public final class LoadNameContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String name;
    public TitleAssetsManager savedManager;
    public final TitleAssetsManager manager;

    public LoadNameContinuation(TitleAssetsManager titleAssetsManager, Continuation continuation) {
        super(continuation);
        this.manager = titleAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadName(null, this);
    }
}
