/*
 * Syncs the editor state with each emitted project, read from a deep copy. A missing editable clip
 * sets shouldBackFromGarvaTo. A title clip rebuilds the renderer's layers when its id or model has
 * changed, then publishes the project, title, layers and selected layer.
 */
package app.title

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.FlowCollector

class SelectedClipCollector(
    private val viewModel: TitleEditorViewModel
) : FlowCollector<Project> {

    override suspend fun emit(value: Project) {
        val project = value.deepCopy()
        val editingClip = project.selectedEdiatableClip
        // With no clip, only that flag changes; a non-null clip that is not a title changes
        // nothing at all.
        if (editingClip == null) {
            viewModel.setViewState(
                viewModel.currentValue.copy(shouldBackFromGarvaTo = true)
            )
        }
        (editingClip as? MediaAsset.Title)?.let { title ->
            // Rebuild the renderer's layers when another title or a changed model arrives
            if (viewModel.selectedTab != title.id ||
                title.titleModel != viewModel.currentValue.mediaAsset.titleModel
            ) {
                // selectedTab holds the title id here, so a later emission with the same id and an
                // equal model skips the rebuild.
                viewModel.selectedTab = title.id
                viewModel.titleEditorRenderer.run {
                    layers.clear()
                    title.titleModel.titleLayers.forEach { upsert(it) }
                }
            }
            // This is the first layer marked selected; when none is, it is null, which also clears
            // selectedLayerId.
            val layer = title.titleModel.titleLayers.find { it.isSelected }
                ?.sealedCopy()
            viewModel.setViewState(
                viewModel.currentValue.copy(
                    project = project,
                    mediaAsset = title,
                    shouldBackFromGarvaTo = false,
                    titleLayerList = title.titleModel.titleLayers,
                    selectedLayer = layer,
                    selectedLayerId = layer?.id
                )
            )
        }
    }
}
