/*
 * On resumption, invokeSuspend saves the delivered value in result and calls collectSetting again
 * with a null first argument and this continuation as the second.
 */
package app.flow;

import app.media3.ViewSortSettingsMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for ViewSortSettingsMapper.collectSetting. The sign bit in label marks a resumed
 * call.
 */
public final class ProviderContinuation extends ContinuationImpl {
	/**
	 * The mapper whose collectSetting is re-entered.
	 */
	public final ViewSortSettingsMapper owner;
	public Object result;
	public int label;

	public ProviderContinuation(ViewSortSettingsMapper resourceLoader, Continuation continuation) {
		super(continuation);
		this.owner = resourceLoader;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.collectSetting(null, this);
	}
}
