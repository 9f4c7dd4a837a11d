/*
 * Continuation for MediaUriRepository.getTitleImagesFolder. On resume, invokeSuspend keeps the
 * incoming value in result and re-enters getTitleImagesFolder with this object as the
 * continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepW0 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepW0(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Only the top bit is added; the lower bits of label stay unchanged.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getTitleImagesFolder(this);
	}
}
