/*
 * Replaces one text layer's text in the selected title asset, stores the changed asset through
 * projectInteractor, then renders the title and passes the bitmap to the thumbnail update on the
 * main dispatcher.
 */
package app.player4

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerViewModel.UpdateLayerTextCoroutine(
    layerIndex: Int, newText: String
) {
    // Returns without changes unless the selected asset is a title.
    val asset = getSelectedAsset() as? MediaAsset.Title ?: return
    // layerIndex counts text layers only
    var textLayerIndex = 0
    val updatedLayers = asset.titleModel.titleLayers.map { layer ->
        if (layer is TitleLayer.TitleTextLayer) {
            // Only text layers advance the counter, so for layers [image, text, text] and
            // layerIndex 1, the third layer changes.
            val current = textLayerIndex++
            if (current == layerIndex) layer.copy(text = newText) else layer
        } else layer
    }
    val updatedAsset = asset.copy(titleModel = asset.titleModel.copy(titleLayers = updatedLayers))
    projectInteractor.replaceAsset(updatedAsset, "PlayerViewModel::onLayerTextChanged", true)
    val bitmap = renderTitleBitmap(context, updatedAsset.titleModel)
    // Runs the thumbnail update on the main thread, without redispatching if already there.
    withContext(Dispatchers.Main.immediate) {
        updateProjectThumbnailForCurrentUri(bitmap)
    }
}
