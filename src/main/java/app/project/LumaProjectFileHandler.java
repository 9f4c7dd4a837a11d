/*
 * Collects title events and acts only on a file selection of the Luma project type. If the view
 * model has a current project, it makes sorting visible and sends a refresh-image action with that
 * project's id. Other events, or a missing current project, are ignored, and emit returns Unit
 * without suspending.
 */
package app.project;

import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.Project;

import app.transfer.FileSelectedEvent;
import app.transfer.TitleEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Requests a project image refresh once a Luma project file has been selected
public final class LumaProjectFileHandler implements FlowCollector {
    public final ProjectViewModel viewModel;

    public LumaProjectFileHandler(ProjectViewModel projectViewModel) {
        viewModel = projectViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        TitleEvent event = (TitleEvent) value;
        if (event instanceof FileSelectedEvent) {
            FileType fileType = ((FileSelectedEvent) event).fileType;
            // Checks equality with the singleton instance, not the event's class.
            if (Intrinsics.areEqual(fileType, FileType.LumaProject.INSTANCE)) {
                Project currentProject = viewModel.getCurrentProject();
                if (currentProject != null) {
                    viewModel.setSortVisible(true);
                    viewModel.sendEvent(new RefreshProjectImageAction(currentProject.getId()));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
