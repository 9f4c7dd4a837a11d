/*
 * Continuation for MediaUriRepository.addMediaEntry that also holds a File, a name, a long offset
 * and an int count. When the coroutine resumes, it stores the value and calls addMediaEntry again
 * with itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.File;

public final class FileCopyStep extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public Object result;
	public int label;
	public MediaUriRepository cachedRepository;
	public File file;
	public String name;
	public long offset;
	public int count;

	public FileCopyStep(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Only the sign bit is set and the lower bits stay, so label 2 becomes 0x80000002.
		this.label |= Integer.MIN_VALUE;
		return this.repository.addMediaEntry(0L, null, null, 0, this);
	}
}
