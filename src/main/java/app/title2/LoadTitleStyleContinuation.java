/*
 * Keeps the state of a suspended loadTitleStyle call in name, index and savedManager.
 * invokeSuspend records the resume value in result, sets label's top bit and calls
 * manager.loadTitleStyle again with 0, null and this object.
 */
package app.title2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TitleAssetsManager.loadTitleStyle.
public final class LoadTitleStyleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String name;
    public int index;
    public TitleAssetsManager savedManager;
    public final TitleAssetsManager manager;

    public LoadTitleStyleContinuation(TitleAssetsManager titleAssetsManager, Continuation continuation) {
        super(continuation);
        this.manager = titleAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadTitleStyle(0, null, this);
    }
}
