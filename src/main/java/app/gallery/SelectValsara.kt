/*
 * Selects or deselects one Valsara. The view model's in-memory selection changes first: selected
 * adds it, otherwise clearValsara is called. Then the storyblocks repository records the choice
 * for its id on the IO dispatcher.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectValsara(
    private val selected: Boolean,
    private val viewModel: GalleryViewModel,
    private val valsara: StoryblocksModel.Valsara
) {
    suspend operator fun invoke() {
        val valsaraId = valsara.valsaraId
        if (selected) {
            viewModel.addValsara(valsara)
        } else {
            viewModel.clearValsara()
        }
        withContext(Dispatchers.IO) {
            viewModel.storyblocksRepository.selectValsara(
                valsaraId = valsaraId,
                isSelected = selected
            )
        }
    }
}
