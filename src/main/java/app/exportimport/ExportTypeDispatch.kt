/*
 * Routes an export request by its type. Movie, audio-only and project-package types load
 * destinations on the IO dispatcher, then push the result on the undo stack and show it. A
 * snapshot asks for a player snapshot at the project's recommended resolution. Title and
 * title-style presets start their own flows in the view model scope, and the other preset kinds
 * pass the preset's id and name to a view-model call. The snapshot and preset branches do nothing
 * when state holds no project or preset.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportTypeDispatch(
    private val type: ExportType,
    private val viewModel: ExportViewModel
) {
    suspend operator fun invoke() {
        when (type) {
            is ExportType.ExportAsMedia.Movie, is ExportType.ExportAsMedia.AudioOnly,
            is ExportType.LumaFusionProjectPackage -> {
                val windowState =
                    withContext(Dispatchers.IO) { viewModel.exportDestinationInteractor.loadExportDestinations(type) }
                val state = viewModel.state
                // The pushed window state is what later steps such as AddEditDestinations read
                // back from the top of the undo stack.
                viewModel.undoStack.push(windowState)
                viewModel.setViewState(state.copy(exportWindowState = windowState))
            }

            ExportType.XmlProjectPackage ->
                TODO()

            ExportType.SupportProjectUpload -> {
            }

            is ExportType.Snapshot ->
                viewModel.state.project?.let {
                    viewModel.sendEvent(GetPlayerSnapshot(it.recommendedResolution))
                }

            is ExportType.ExportAsPreset.TitlePreset -> {
                viewModel.state.preset
                    ?.let { (id, name) ->
                        viewModel.scope.launch(viewModel.launchContext()) {
                            ExportTitlePresetFlow(viewModel, id, name)()
                        }
                    }
            }

            is ExportType.ExportAsPreset.TitleStylePreset -> {
                viewModel.state.preset
                    ?.let { (id, name) ->
                        viewModel.scope.launch(viewModel.launchContext()) {
                            ExportTitleStylePresetFlow(viewModel, id, name)()
                        }
                    }
            }

            ExportType.ExportAsPreset.AudioEffectPreset -> {
                viewModel.state.preset
                    ?.let { (id, name) -> viewModel.createItem(id, name) }
            }

            ExportType.ExportAsPreset.VeldaDexEffectPreset -> {
                viewModel.state.preset
                    ?.let { (id, name) -> viewModel.renameFolder(id, name) }
            }

            ExportType.ExportAsPreset.VideoEffectPreset -> {
                viewModel.state.preset
                    ?.let { (id, name) -> viewModel.renameFile(id, name) }
            }

            ExportType.ExportAsPreset.Lut -> {
                viewModel.state.preset
                    ?.let { (id, name) -> viewModel.renameItem(id, name) }
            }
        }
    }
}
