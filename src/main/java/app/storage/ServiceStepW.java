/*
 * Continuation for ViewSortSettingsMapper.collectSetting, with the same fields as ServiceStepQ1.
 * On resume it stores the incoming value and re-enters collectSetting, passing itself.
 */
package app.storage;

import app.media3.ViewSortSettingsMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStepW extends ContinuationImpl
{
	public final ViewSortSettingsMapper service;
	public Object result;
	public int label;

	public ServiceStepW(ViewSortSettingsMapper service, Continuation continuation)
	{
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// OR with Integer.MIN_VALUE sets the top bit and keeps the lower bits of label.
		this.label |= Integer.MIN_VALUE;
		return this.service.collectSetting(null, this);
	}
}
