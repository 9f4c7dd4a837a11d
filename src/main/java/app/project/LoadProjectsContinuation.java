/*
 * Keeps the resumption state for ProjectViewModel.loadProjects. When the awaited step finishes,
 * invokeSuspend stores its outcome in rawResult, sets the resumed flag and calls loadProjects
 * again with this object as the continuation, passing nulls and zeros for the other four
 * arguments. The other fields keep values the function needs across its suspension points.
 */
package app.project;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadProjectsContinuation extends ContinuationImpl {
    public int pageIndex;
    public int pageSize;
    public int retryCount;
    public int pageCount;
    public Object rawResult;
    public int labelBits;
    public Object response;
    public Object pending;
    public Serializable filter;
    public Object cursor;
    public ProjectViewModel loadedViewModel;
    public final ProjectViewModel owner;

    public LoadProjectsContinuation(ProjectViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
       this.rawResult = result;
       // sign bit marks a resumed call
       this.labelBits |= 0x80000000;
       return this.owner.loadProjects(null, null, 0, 0, this);
    }
}
