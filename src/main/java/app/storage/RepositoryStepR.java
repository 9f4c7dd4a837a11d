/*
 * Continuation for MediaUriRepository.getRootFolder. ContinuationImpl calls invokeSuspend on
 * resume, which stores the value and calls getRootFolder again with this object.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepR extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepR(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// OR with Integer.MIN_VALUE sets the top bit and leaves the lower bits of label unchanged.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getRootFolder(this);
	}
}
