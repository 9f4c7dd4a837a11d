/*
 * Runs the gallery import one caller at a time under a mutex and reuses the stored result when one
 * exists.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.sync.withLock

private class MutexGuardedRunner(
    private val viewModel: EditorViewModel,
    private val models: List<GalleryModel>,
    private val callback: suspend (Pair<Boolean, List<MediaAsset>>) -> Unit
) {

    suspend operator fun invoke() {
        viewModel.idGenerator.withLock {
            val cachedResult = viewModel.pendingJob
            // A result stored by an earlier run is sent straight to the callback without importing
            // again.
            if (cachedResult != null) {
                callback(cachedResult)
            } else {
                val updateJob = viewModel.importGalleryAssets(
                    models,
                    ResultCollector(viewModel, callback)::invoke
                )
                // Joining while the lock is held makes later callers wait and then find the stored
                // result.
                updateJob.join()
            }
        }
    }

}
