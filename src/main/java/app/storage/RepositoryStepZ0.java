/*
 * Continuation for MediaUriRepository.listTitles. On resume, invokeSuspend records the value in
 * result and re-enters listTitles with this object.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepZ0 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepZ0(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// OR with Integer.MIN_VALUE adds the top bit and leaves the lower bits of label as they
		// were.
		this.label |= Integer.MIN_VALUE;
		return this.repository.listTitles(this);
	}
}
