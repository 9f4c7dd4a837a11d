/*
 * Continuation for ViewSortSettingsMapper.collectSetting. When ContinuationImpl resumes it,
 * invokeSuspend saves the value in result and calls collectSetting again with this object.
 */
package app.storage;

import app.media3.ViewSortSettingsMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStepQ1 extends ContinuationImpl
{
	public final ViewSortSettingsMapper service;
	public Object result;
	public int label;

	public ServiceStepQ1(ViewSortSettingsMapper service, Continuation continuation)
	{
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Sets the sign bit only, so label 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		return this.service.collectSetting(null, this);
	}
}
