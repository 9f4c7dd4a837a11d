/*
 * Carries a paused getExportImportFolder call: label, resume value, repository, a name and an
 * ExportImportPath that persist across suspension points.
 */
package app.storage;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getExportImportFolder.
public final class ExportImportContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public ExportImportPath path;

    public ExportImportContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments come back as null on re-entry, so any argument needed later must already
        // be saved in fields before the call suspends.
        return this.outer.getExportImportFolder(null, null, this);
    }
}
