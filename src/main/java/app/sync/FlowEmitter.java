/*
 * Saves the resume result, the label and a FlowCollector slot for a suspended
 * ProjectListMapper.collect call, and re-enters collect with itself when resumed.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation state for ProjectListMapper.collect.
 */
public final class FlowEmitter extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector collector;
    public final ProjectListMapper wrapper;

    public FlowEmitter(ProjectListMapper wrapper, Continuation continuation) {
        super(continuation);
        this.wrapper = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Sets the sign bit and keeps the rest: label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return wrapper.collect(null, this);
    }
}
