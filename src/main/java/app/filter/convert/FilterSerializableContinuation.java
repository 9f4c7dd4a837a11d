/*
 * Carries the suspended state of FilterMapper.mapFilter: the payload, the current item with its
 * weight, index and enabled flag, and the step in label, so mapping resumes mid-way.
 */
package app.filter.convert;

import java.io.Serializable;

import app.filter.FilterWeight;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterSerializableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Serializable payload;
    public Object item;
    public FilterWeight weight;
    public int index;
    public boolean enabled;
    public final FilterMapper owner;

    public FilterSerializableContinuation(FilterMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging label's sign bit marks this as a resume, so mapFilter takes its state from
        // these fields rather than from the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapFilter(null, this);
    }
}
