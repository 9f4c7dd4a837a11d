/*
 * Continuation for MediaUriRepository.getMediaUri that also keeps a FileType.Media and a String
 * key. On resume, invokeSuspend records the value and hands this object back to getMediaUri.
 */
package app.storage;

import com.pelnodor.luma.domain.entity.FileType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaUploadStep extends ContinuationImpl
{
	public final MediaUriRepository repository;
	public Object result;
	public int label;
	public MediaUriRepository cachedRepository;
	public FileType.Media mediaType;
	public String key;

	public MediaUploadStep(MediaUriRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// Only the sign bit changes; the lower bits of label stay as they were.
		this.label |= Integer.MIN_VALUE;
		return this.repository.getMediaUri(null, null, this);
	}
}
