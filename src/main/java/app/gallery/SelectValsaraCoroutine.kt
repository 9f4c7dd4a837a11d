/*
 * Marks a valsara item selected in the storyblocks repository.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectValsaraCoroutine(viewModel: GalleryViewModel, item: StoryblocksModel) {
    // Throws ClassCastException unless item is StoryblocksModel.Valsara.
    val valsaraId = (item as StoryblocksModel.Valsara).valsaraId
    // The cast happens before the context switch, so a wrong item type fails on the caller's
    // dispatcher.
    withContext(Dispatchers.IO) {
        viewModel.storyblocksRepository.updateValsaraSelection(valsaraId, true)
    }
}
