/*
 * Continuation for MediaUriRepository.getTitlesFolder. ContinuationImpl calls invokeSuspend on
 * resume, which stores the value and calls getTitlesFolder again with this object.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepU0 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepU0(MediaUriRepository repository, Continuation continuation)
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
		return this.repository.getTitlesFolder(this);
	}
}
