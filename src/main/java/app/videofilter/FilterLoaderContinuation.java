/*
 * Resume state for FilterUpdateCollector.handleUpdate. The fields carry values across a
 * suspension, and invokeSuspend re-enters handleUpdate with this object so that it can continue
 * from its saved label.
 */
package app.videofilter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.transfer.TitleEvent;

public final class FilterLoaderContinuation extends ContinuationImpl {
    public Iterator iterator;
    public List filters;
    public FilterUpdateCollector loader;
    public ObjectRef scope;
    public TitleEvent repository;
    public VideoFiltersViewModel viewModel;
    public Object result;
    /**
     * Holds the resume label; invokeSuspend sets its sign bit before re-entering the owner.
     */
    public int labelBits;
    public final FilterUpdateCollector owner;

    public FilterLoaderContinuation(FilterUpdateCollector filterUpdateCollector, Continuation continuation) {
        super(continuation);
        this.owner = filterUpdateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this continuation is being resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Passes null as the first argument and returns whatever handleUpdate returns, unchanged.
        return this.owner.handleUpdate(null, this);
    }
}
