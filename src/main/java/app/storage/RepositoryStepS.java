/*
 * Continuation for MediaUriRepository.getFilesExtFolder. When resumed, invokeSuspend records the
 * value in result and calls getFilesExtFolder again, passing itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepS extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepS(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Only the top bit is set; the low 31 bits of label stay.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getFilesExtFolder(this);
	}
}
