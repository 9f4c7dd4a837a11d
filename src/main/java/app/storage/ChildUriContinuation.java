/*
 * Holds a paused getTitleStyleUri call's label and resume value, plus repository and name fields
 * that survive between its suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getTitleStyleUri.
public final class ChildUriContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public ChildUriContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null stands in for the argument, so anything needed after a pause must already be
        // saved in this object's fields.
        return this.outer.getTitleStyleUri(null, this);
    }
}
