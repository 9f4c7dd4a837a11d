/*
 * Updates the project track with one media source and then, if a toggled item is given, flips that
 * item's selected flag in the media library. Both steps run on the IO dispatcher one after the
 * other, so the flag update starts only after the track update's withContext block has returned.
 */
package app.gallery

import app.continuation.UpdateMediaFlag
import app.projectinfo2.UpdateTrackJobContinuation
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryMediaSelectionTask(
    private val added: GalleryMediaModel?,
    private val viewModel: GalleryViewModel,
    private val sources: List<String>,
    private val toggled: GalleryMediaModel?,
) {

    /**
     * The first branch always runs, using added.src when present, otherwise sources.lastOrNull(); the flag
     * update runs afterwards only when toggled is non-null.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // When added is null and sources is empty, lastOrNull yields null, and that null is passed
        // on as the source.
        if (added == null) {
            viewModel.run {
                withContext(Dispatchers.IO) {
                    UpdateTrackJobContinuation(
                        projectTransitionManager,
                        sources.lastOrNull(),
                        true
                    ).invoke(this)
                }
            }
        } else {
            viewModel.run {
                withContext(Dispatchers.IO) {
                    UpdateTrackJobContinuation(
                        projectTransitionManager,
                        added.src,
                        true
                    ).invoke(this)
                }
            }
        }
        // The flag written is the negation of the current isSelected, so an item with isSelected
        // true is sent false, and the reverse.
        if (toggled != null) {
            viewModel.run {
                withContext(Dispatchers.IO) {
                    UpdateMediaFlag(
                        mediaLibraryInteractor,
                        toggled.src,
                        !toggled.isSelected
                    ).invoke()
                }
            }
        }
    }
}
