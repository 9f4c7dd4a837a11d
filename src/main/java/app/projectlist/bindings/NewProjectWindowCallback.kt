package app.projectlist.bindings

import app.project.SaveNewProjectJob
import app.project.ProjectViewModel
import app.project.copy
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.NewLumaProjectWindowState
import com.pelnodor.luma.domain.entity.NewProjectState
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import kotlinx.coroutines.launch

/**
 * The new-project window's callbacks (NewProjectWindowObserver gives them to NewProjectDialog; the
 * decompiled lines name them by R8's merged lambda names). Kinds: 0 frame rate, 1 aspect ratio,
 * 2 color space, 3 project name (each replaces that field of the open window's NewProjectState, so
 * the observer rebinds the dialog), 4 confirm: the project is stored (SaveNewProjectJob) on the
 * view model's IO context, then the window is closed and the list reloaded.
 */
class NewProjectWindowCallback(
    private val fragment: ProjectListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.viewModel as ProjectViewModel
        if (kind == 4) {
            val state = value as NewProjectState
            viewModel.coroutineScope.launch(viewModel.ioContext) {
                if (SaveNewProjectJob(viewModel, state)()) {
                    viewModel.closeNewProjectWindow()
                    viewModel.refreshProjects()
                }
            }
            return
        }
        val open = viewModel.state.newLumaProjectWindowState as? NewLumaProjectWindowState.Open ?: return
        val current = open.newProjectState
        val updated = when (kind) {
            0 -> current.copy(frameRateType = value as FrameRateType)
            1 -> current.copy(frameAspectType = value as AspectRatioType)
            2 -> current.copy(colorSpaceType = value as ColorSpaceType)
            else -> current.copy(projectName = value as String)
        }
        viewModel.setViewState(viewModel.state.copy(newLumaProjectWindowState = NewLumaProjectWindowState.Open(updated)))
    }
}
