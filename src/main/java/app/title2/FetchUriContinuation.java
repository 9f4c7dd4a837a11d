/*
 * Carries the state of one suspended fetchUri call in uri, index and savedManager. invokeSuspend
 * stores the resume value in result, sets label's top bit and calls manager.fetchUri again with 0
 * and this object.
 */
package app.title2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.net.URI;

// Suspension state of TitleAssetsManager.fetchUri.
public final class FetchUriContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public URI uri;
    public int index;
    public TitleAssetsManager savedManager;
    public final TitleAssetsManager manager;

    public FetchUriContinuation(TitleAssetsManager titleAssetsManager, Continuation continuation) {
        super(continuation);
        this.manager = titleAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds only the sign bit, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchUri(0, this);
    }
}
