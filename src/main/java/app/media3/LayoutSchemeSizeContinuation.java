/*
 * Holds the resume state of LayoutSchemeSizeLoader.getLayoutSchemeSize. On resume, invokeSuspend
 * saves the result, sets the sign bit of label, and calls getLayoutSchemeSize again with 0 and
 * this object; ownerRef is a slot kept across suspension.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutSchemeSizeContinuation extends ContinuationImpl {

    public final LayoutSchemeSizeLoader owner;
    public LayoutSchemeSizeLoader ownerRef;
    public int label;
    public Object result;

    public LayoutSchemeSizeContinuation(LayoutSchemeSizeLoader layoutSchemeSizeLoader, 
            Continuation<Object> completion) {
        super(completion);
        this.owner = layoutSchemeSizeLoader;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLayoutSchemeSize(0, this);
    }
}
