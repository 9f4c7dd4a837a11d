/*
 * Saved coroutine frame for ExportInteractor.tryToExportProjectMedia, keeping the service and the
 * ExportSettings.MediaSettings across suspension; invokeSuspend stores the resumed value and calls
 * the method again with five nulls and itself.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code exportProjectMedia}. */
public final class MediaSettingsSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    /**
     * The media settings kept here are not among the call's arguments, which are all null on
     * re-entry.
     */
    public ExportSettings.MediaSettings mediaSettings;
    public Object result;

    public MediaSettingsSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.tryToExportProjectMedia(null, null, null, null, null, this);
    }
}
