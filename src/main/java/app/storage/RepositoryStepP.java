/*
 * Continuation for MediaUriRepository.listAudioFiles. When ContinuationImpl resumes it,
 * invokeSuspend saves the value in result and re-enters listAudioFiles with this object.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStepP extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public MediaUriRepository cachedRepository;
	public Object result;
	public int label;

	public RepositoryStepP(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Sets the sign bit only, so label 0 becomes 0x80000000.
		this.label |= Integer.MIN_VALUE;
		return this.repository.listAudioFiles(this);
	}
}
