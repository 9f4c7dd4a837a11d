/*
 * Maps each TitleImage to an ImageItem by copying the held layer with that image; the held layer
 * must be a TitleImageLayer, or the cast throws.
 */
package app.title

import com.pelnodor.luma.domain.entity.title.TitleImage
import com.pelnodor.luma.domain.entity.title.TitleLayer

class ImageLayerMapper(
    private val layer: TitleLayer
) : (TitleImage) -> ImageItem {
    override fun invoke(titleImage: TitleImage): ImageItem =
        ImageItem((layer as TitleLayer.TitleImageLayer).copy(titleImage = titleImage))
}
