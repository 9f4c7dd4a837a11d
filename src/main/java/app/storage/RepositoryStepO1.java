/*
 * Continuation for MediaUriRepository.getNamedFileUri, with no cached repository field. On resume
 * it stores the incoming value and calls getNamedFileUri again, passing itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepO1 extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public Object result;
	public int label;

	public RepositoryStepO1(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// OR with Integer.MIN_VALUE marks the top bit while keeping the low 31 bits of label.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getNamedFileUri(null, null, this);
	}
}
