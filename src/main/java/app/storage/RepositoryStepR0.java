/*
 * Continuation for MediaUriRepository.listReversedMedia. On resume, invokeSuspend saves the
 * incoming value in result and re-enters listReversedMedia with this object.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepR0 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepR0(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Sets the sign bit only, so label 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		return this.repository.listReversedMedia(this);
	}
}
