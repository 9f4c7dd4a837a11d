/*
 * Continuation for MediaUriRepository.getAudiosFolder. On resume, invokeSuspend keeps the incoming
 * value in result and calls getAudiosFolder again with this object.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepQ extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepQ(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// The low bits of label are kept; only the top bit is added, so label 1 becomes
		// 0x80000001.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getAudiosFolder(this);
	}
}
