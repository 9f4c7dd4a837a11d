/*
 * Keeps the state of a suspended loadCollection call, including collection, iterator and the
 * current item. invokeSuspend records the resume value in result, sets the top bit of label and
 * calls manager.loadCollection again with a null collection argument, passing this object.
 */
package app.title2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

// Suspension state of TitleAssetsManager.loadCollection.
public final class LoadCollectionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Collection collection;
    public Iterator iterator;
    public Object item;
    public TitleAssetsManager savedManager;
    public final TitleAssetsManager manager;

    public LoadCollectionContinuation(TitleAssetsManager titleAssetsManager, Continuation continuation) {
        super(continuation);
        this.manager = titleAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The other bits survive the OR, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadCollection(null, this);
    }
}
