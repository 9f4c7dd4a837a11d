/*
 * Flips the view model's media selection type, switching Single to MultiSelect and MultiSelect to
 * Single, based on the type read at call time.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType

class ToggleSelectionType(
    private val viewModel: GalleryViewModel
) {
    suspend operator fun invoke() {
        viewModel.setMediaSelectionType(
            when (viewModel.state.mediaSelectionType) {
                is MediaSelectionType.Single -> MediaSelectionType.MultiSelect
                is MediaSelectionType.MultiSelect -> MediaSelectionType.Single
            }
        )
    }
}
