/*
 * Applies a picked library item to the title being edited, with the branch chosen by the item's
 * runtime type. A TitleItem swaps in a whole new title model and rebuilds the renderer's layers.
 * Image, shape and style items change only the currently selected layer. They push the changed
 * copy to the renderer with updateLayer and hand the full mapped list to updateLayers. Any other
 * LayerItem does nothing.
 */
package app.title

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.title.TitleLayer

internal class TitleLayerUpdate(
    private val event: LayerItem,
    private val viewModel: TitleEditorViewModel,
) : () -> Unit {

    override operator fun invoke() {
        when (val layer = event) {

            is TitleItem -> {
                // Renderer layers are cleared first because every layer of the new model is added
                // back one by one in the map below.
                viewModel.titleEditorRenderer.layers.clear()

                val previousTitle = viewModel.currentValue.mediaAsset.titleModel
                val oldTextLayers = previousTitle.textTitleLayers
                val newTextLayers = layer.model.textTitleLayers
                val dummyText     = viewModel.resources.getString(
                    R.string.dummy_title_text
                )

                // keep current asset, replace model
                val asset  = viewModel.currentValue.mediaAsset
                val model  = layer.model

                val updatedLayers = model.titleLayers.map { item ->
                    val resolvedText =
                        if (item !is TitleLayer.TitleTextLayer) null
                        else {
                            // Text layers are matched by position among text layers. indexOf finds
                            // the first equal layer, so equal text layers share one index. When
                            // the old title has fewer text layers, prevText is null and that null
                            // is passed on.
                            val idx       = newTextLayers.indexOf(item)
                            val prevText  = oldTextLayers.getOrNull(idx)?.text
                            // The old text carries over unless it is still the dummy placeholder,
                            // in which case the preset's own text is kept. For example, old texts
                            // ["Hello", dummy] over new text layers A and B yield "Hello" for A
                            // and B's own text for B.
                            if (prevText == dummyText) item.text else prevText
                        }

                    // Each rebuilt layer is added to the renderer as it is produced, so the
                    // renderer's order follows model.titleLayers; layers that are not text get a
                    // null text.
                    item.sealedCopy(text = resolvedText).also {
                        viewModel.titleEditorRenderer.addLayer(it)
                    }
                }

                // The current media asset is kept and only its title model is replaced, carrying
                // the rebuilt layers.
                viewModel.updateTitle(
                    asset.copy(titleModel = model.copy(titleLayers = updatedLayers))
                )
            }

            is ImageItem -> {
                val selected = viewModel.stateOf().selectedLayer
                if (selected != null && selected is TitleLayer.TitleImageLayer) {
                    viewModel.updateLayers(
                        viewModel.currentValue.titleLayerList.map { item ->
                            var result = item
                            // Both the id and the image type must match. The one changed layer is
                            // sent to the renderer during the map, and every other layer passes
                            // through unchanged.
                            if (item.id == selected.id && item is TitleLayer.TitleImageLayer) {
                                result = item.copy(
                                    titleImage = layer.titleLayer.titleImage
                                )
                                viewModel.titleEditorRenderer.updateLayer(result, true)
                            }
                            result
                        }
                    )
                }
            }

            is TitleShapeItem -> {
                val selected = viewModel.stateOf().selectedLayer
                if (selected != null && selected is TitleLayer.TitleShapeLayer) {
                    viewModel.updateLayers(
                        viewModel.currentValue.titleLayerList.map { item ->
                            var result = item
                            // Same pattern as the image branch, except that only titleShape is
                            // taken from the picked item.
                            if (item.id == selected.id && item is TitleLayer.TitleShapeLayer) {
                                result = item.copy(
                                    titleShape = layer.shapeLayer.titleShape
                                )
                                viewModel.titleEditorRenderer.updateLayer(result, true)
                            }
                            result
                        }
                    )
                }
            }

            is TitleStyleItem -> {
                val selected = viewModel.stateOf().selectedLayer
                // Unlike the image and shape branches, any selected layer type is accepted,
                // matched by id alone.
                if (selected != null) {
                    val updated = viewModel.currentValue.titleLayerList.map { item ->
                        var result = item
                        if (item.id == selected.id) {
                            // The style is marked custom and takes only the face, edge and shadow
                            // attributes from the picked item; all other style fields of the
                            // layer, such as scale, are kept.
                            result = item.sealedCopy(
                                style = item.style.copy(
                                    isCustom         = true,
                                    faceAttributes   = layer.layer.style.faceAttributes,
                                    edgeAttributes   = layer.layer.style.edgeAttributes,
                                    shadowAttributes = layer.layer.style.shadowAttributes
                                )
                            )
                            viewModel.titleEditorRenderer.updateLayer(result, true)
                        }
                        result
                    }

                    viewModel.updateLayers(updated)
                }
            }

            else -> Unit // no-op
        }
    }
}
