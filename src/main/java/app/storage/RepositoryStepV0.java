/*
 * Continuation for MediaUriRepository.getPhotoUri that also keeps a String in text. When resumed,
 * it records the value in result and calls getPhotoUri again, passing itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepV0 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;
	public String text;

	public RepositoryStepV0(MediaUriRepository repository, Continuation continuation)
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
		return this.repository.getPhotoUri(null, this);
	}
}
