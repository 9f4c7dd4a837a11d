/*
 * Runs a ValsaraContinuation for the stored model on the IO dispatcher, using the view model's
 * projectTransitionManager and the flag true.
 */
package app.gallery

import app.projectinfo2.ValsaraContinuation
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValsaraDownloadTask(
    private val viewModel: GalleryViewModel,
    private val model: StoryblocksModel,
) {

    /**
     * scope is unused; the continuation gets the IO-context scope from withContext, which returns
     * once the continuation's invoke call returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.run {
            withContext(Dispatchers.IO) {
                // The cast throws ClassCastException unless model is StoryblocksModel.Valsara.
                ValsaraContinuation(
                    projectTransitionManager,
                    model as StoryblocksModel.Valsara,
                    true
                ).invoke(this)
            }
        }
    }
}
