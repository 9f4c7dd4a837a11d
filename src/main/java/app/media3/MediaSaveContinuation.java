/*
 * Keeps the media type, path and repository of FileSystemRepositoryImpl.saveMediaFile while that
 * method is suspended.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.FileType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MediaSaveContinuation extends ContinuationImpl {
    public FileSystemRepositoryImpl constants;
    public final FileSystemRepositoryImpl exportImportConstants;
    public FileType.Media mediaType;
    public String path;
    public int label;
    public Object result;

    public MediaSaveContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation continuation) {
        super(continuation);
        this.exportImportConstants = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so saveMediaFile restores its path and media type from here
        // instead of the two null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.exportImportConstants.saveMediaFile(null, null, this);
    }
}
