/*
 * Saved coroutine frame for ExportInteractor.listCloudFolders; it carries the service,
 * destination, project, ExportSettings and ExportDestinationInfo across suspension, and
 * invokeSuspend resumes by calling listCloudFolders again with four nulls and itself.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code listCloudFolders}. */
public final class ExportSettingsSuspendState extends ContinuationImpl {
    /**
     * Resume point of listCloudFolders; invokeSuspend sets its sign bit before re-entering, so 2
     * becomes -2147483646.
     */
    public int label;
    public final ExportInteractor owner;
    public Object service;
    public Object destination;
    public Object project;
    public ExportSettings settings;
    public ExportDestinationInfo destinationInfo;
    public Object result;

    public ExportSettingsSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.listCloudFolders(null, null, null, null, this);
    }
}
