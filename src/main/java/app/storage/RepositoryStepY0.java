/*
 * Continuation for MediaUriRepository.listTitleStyleFiles. ContinuationImpl calls invokeSuspend on
 * resume, which stores the value and re-enters listTitleStyleFiles with this object as the
 * continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepY0 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepY0(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Only the top bit changes; the lower bits of label are kept.
		this.label |= Integer.MIN_VALUE;
		return this.repository.listTitleStyleFiles(this);
	}
}
