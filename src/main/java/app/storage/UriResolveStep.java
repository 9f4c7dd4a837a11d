/*
 * Continuation for MediaUriRepository.setLumaFolder that also keeps a java.net.URI. When resumed,
 * it saves the incoming value in result and calls setLumaFolder again, passing itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.net.URI;

public final class UriResolveStep extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public URI uri;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public UriResolveStep(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Only the top bit is added; the low 31 bits of label stay as they were.
		this.label |= Integer.MIN_VALUE;
		return this.repository.setLumaFolder(null, this);
	}
}
