/*
 * Saved coroutine frame for ExportInteractor.prepareProjectSettingsWindow, carrying the Project
 * across suspension; invokeSuspend stores the resumed value and re-enters the method with two
 * nulls and itself.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code buildProjectExportWindow}. */
public final class ProjectSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    /**
     * The Project held here is not passed on re-entry, where both arguments are null.
     */
    public Project project;
    public Object result;

    public ProjectSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.prepareProjectSettingsWindow(null, null, this);
    }
}
