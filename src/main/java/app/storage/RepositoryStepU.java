/*
 * Continuation for MediaUriRepository.getUserFontsFolder. When resumed, invokeSuspend records the
 * value in result and re-enters getUserFontsFolder, passing itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepU extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepU(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Only the top bit changes; the lower bits of label are kept as they were.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getUserFontsFolder(this);
	}
}
