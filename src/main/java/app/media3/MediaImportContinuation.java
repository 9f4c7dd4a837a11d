package app.media3;

import com.pelnodor.luma.domain.entity.FileType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds suspended state for the import target mediaFileUri (the first commit names it importMediaFile),
 * keeping file name and media type across a suspension.
 */
public final class MediaImportContinuation extends ContinuationImpl {
    public FileSystemRepositoryImpl constants;
    public final FileSystemRepositoryImpl exportImportConstants;
    public String fileName;
    public int label;
    public FileType.Media mediaType;
    public Object result;

    public MediaImportContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation continuation) {
        super(continuation);
        this.exportImportConstants = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so mediaFileUri reads saved fields instead of
        // the null arguments.
        this.label |= Integer.MIN_VALUE;
        return app.importing.ImportFileTargetsKt.mediaFileUri(this.exportImportConstants, null, null, null, null, this);
    }
}
