/*
 * Holds the state of MediaSourceSelector.updateSelection while it is suspended. selector and index
 * carry values across suspension, and invokeSuspend re-enters updateSelection with this frame.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MediaSourceSelectContinuation extends ContinuationImpl {

    public final MediaSourceSelector owner;

    public MediaSourceSelector selector;

    public Object result;

    public int index;

    public int label;

    public MediaSourceSelectContinuation(MediaSourceSelector mediaSourceSelector, Continuation continuation) {
        super(continuation);
        this.owner = mediaSourceSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so updateSelection continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateSelection(0, null, this);
    }
}
