/*
 * Continuation for MediaUriRepository.getTitleStylesFolder. When resumed, invokeSuspend records
 * the value in result and re-enters getTitleStylesFolder, passing this object as the continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepX0 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepX0(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// OR with Integer.MIN_VALUE sets the top bit while keeping the low 31 bits of label.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getTitleStylesFolder(this);
	}
}
