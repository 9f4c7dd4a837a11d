/*
 * Stores FilterMapper.mapFiltersByType's progress while it waits: the filter type being handled,
 * the destination, the iterator over inputs and the items collected, all read back when a result
 * arrives.
 */
package app.filter.convert;

import java.util.Collection;
import java.util.Iterator;

import app.videofilter.FilterType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterTypeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FilterMapper mapper;
    public FilterType type;
    public Collection destination;
    public Iterator iterator;
    public Collection collected;
    public final FilterMapper owner;

    public FilterTypeContinuation(FilterMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit signals a resumption, so mapFiltersByType restores its state
        // from this object instead of the two null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapFiltersByType(null, null, this);
    }
}
