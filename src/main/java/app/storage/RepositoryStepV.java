/*
 * Continuation for MediaUriRepository.getLibraryMediaFolder. On resume, invokeSuspend saves the
 * incoming value in result and re-enters getLibraryMediaFolder with this object as the
 * continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepV extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepV(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// OR with Integer.MIN_VALUE sets the top bit and leaves the low 31 bits of label intact.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getLibraryMediaFolder(this);
	}
}
