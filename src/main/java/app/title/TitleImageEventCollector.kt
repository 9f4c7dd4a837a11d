/*
 * Applies an image the user picked to the selected image layer. Other events are ignored, as is a
 * selected layer that is not an image layer. The matching layer in the list is replaced by a copy
 * holding a custom TitleImage, and that copy is pushed to the renderer at once. The new list is
 * then stored in the view state and passed to updateLayers.
 */
package app.title

import app.transfer.ImageSelectedEvent
import app.transfer.TitleEvent
import com.pelnodor.luma.domain.entity.title.TitleImage
import com.pelnodor.luma.domain.entity.title.TitleLayer
import kotlinx.coroutines.flow.FlowCollector

class TitleImageEventCollector(
    private val viewModel: TitleEditorViewModel
) : FlowCollector<TitleEvent> {

    override suspend fun emit(value: TitleEvent) {
        if (value is ImageSelectedEvent) {
            (viewModel.currentValue.selectedLayer as? TitleLayer.TitleImageLayer)
                ?.let { currentLayer ->
                    val updatedLayers = viewModel.currentValue.titleLayerList.map { layer ->
                        if (layer.id == currentLayer.id) {
                            // For example, a URI path ending in /photos/beach.jpg gives the name
                            // beach.jpg, while path keeps the full URI string.
                            currentLayer.copy(
                                titleImage = TitleImage(
                                    // Display name is the last segment of the URI path
                                    name = value.uri.path.split("/").lastOrNull() ?: "",
                                    path = value.uri.toString(),
                                    isCustom = true
                                )
                            ).also { viewModel.titleEditorRenderer.update(it, true) }
                        } else layer
                    }
                    viewModel.setViewState(
                        viewModel.currentValue.copy(
                            titleLayerList = updatedLayers
                        )
                    )
                    viewModel.updateLayers(updatedLayers)
                }
        }
    }
}
