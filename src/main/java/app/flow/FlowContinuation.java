/*
 * Resumption state for FlowOperator.emit: invokeSuspend stores the resumed value in result, sets
 * the sign bit of label, and re-enters emit with a null value and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
	public final FlowOperator owner;
	public Object result;
	public int label;

	public FlowContinuation(FlowOperator flowOperator, Continuation continuation) {
		super(continuation);
		this.owner = flowOperator;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
