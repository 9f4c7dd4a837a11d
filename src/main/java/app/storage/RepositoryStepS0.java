/*
 * Continuation for MediaUriRepository.getMediaFileUri that also keeps two strings, key and value.
 * On resume it stores the incoming value and calls getMediaFileUri again with itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepS0 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public String key;
	public MediaUriRepository cachedRepository;
	public String value;
	public Object result;
	public int label;

	public RepositoryStepS0(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Sets the sign bit only, so label 3 becomes 0x80000003.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getMediaFileUri(null, null, this);
	}
}
