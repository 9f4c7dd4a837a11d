/*
 * Continuation for MediaUriRepository.listLuts. When resumed, invokeSuspend keeps the incoming
 * value in result and calls listLuts again, passing itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepZ extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepZ(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Sets the sign bit only, so label 2 becomes 0x80000002.
		this.label |= Integer.MIN_VALUE;
		return this.repository.listLuts(this);
	}
}
