/*
 * Carries the state of one suspended fetchUriAlt call: uri, index and savedManager. invokeSuspend
 * saves the resume value in result, sets label's top bit and calls manager.fetchUriAlt again with
 * 0 and this object.
 */
package app.title2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.net.URI;

// Suspension state of TitleAssetsManager.fetchUriAlt.
public final class FetchUriAltContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public URI uri;
    public int index;
    public TitleAssetsManager savedManager;
    public final TitleAssetsManager manager;

    public FetchUriAltContinuation(TitleAssetsManager titleAssetsManager, Continuation continuation) {
        super(continuation);
        this.manager = titleAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 1 turns into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchUriAlt(0, this);
    }
}
