/*
 * Builds the asset list shown for the selected image layer. Custom images come first under a
 * custom section header, then defaults under a default section header. Each image is mapped
 * through mapImageLayer for that layer. Nothing changes when the selected layer is not an image
 * layer.
 */
package app.title

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.title.TitleLayer

class TitleImagesLoader(private val viewModel: TitleEditorViewModel) {

    suspend fun load() {
        val selectedLayer = viewModel.currentValue.selectedLayer as? TitleLayer.TitleImageLayer
            ?: return
        // partition keeps the interactor's order within each group; first holds the images where
        // isCustom is true.
        val (userImages, defaultImages) = viewModel.titlesInteractor.getImageAssets()
            .partition { it.isCustom }
        val userAssets = userImages.map(mapImageLayer(selectedLayer))
        val defaultImageAssets = defaultImages.map(mapImageLayer(selectedLayer))
        viewModel.setViewState(
            viewModel.currentValue.copy(
                titleAssetsList = buildList {
                    // Both headers are added even when their section has no images.
                    add(
                        SectionItem(
                            viewModel.resourceRepo.getString(
                                R.string.titles_images_library__custom_section
                            ),
                            R.drawable.ic_preset_user
                        )
                    )
                    addAll(userAssets)
                    add(
                        SectionItem(
                            viewModel.resourceRepo.getString(
                                R.string.titles_images_library__default_section
                            ),
                            R.drawable.ic_preset_title_image
                        )
                    )
                    addAll(defaultImageAssets)
                }
            )
        )
    }
}
