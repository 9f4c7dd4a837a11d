/*
 * Continuation for MediaUriRepository.listUserFonts. ContinuationImpl calls invokeSuspend on
 * resume, which saves the value in result and re-enters listUserFonts with this object.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepT extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepT(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// OR with Integer.MIN_VALUE adds the top bit without touching the lower bits of label.
		this.label |= Integer.MIN_VALUE;
		return this.repository.listUserFonts(this);
	}
}
