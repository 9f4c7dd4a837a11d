/*
 * Keeps FilterMapper.mapFilterList's progress across suspensions: the destination, the iterator
 * over the input and the items collected so far, so the list is mapped one element at a time.
 */
package app.filter.convert;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterCollectionContinuation extends ContinuationImpl {
    public int label;
    public FilterMapper mapper;
    public Collection destination;
    public Iterator iterator;
    public Collection collected;
    public Object result;
    public final FilterMapper owner;

    public FilterCollectionContinuation(FilterMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells mapFilterList it is being resumed, so it picks up at the
        // saved step and does not read its null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapFilterList(null, this);
    }
}
