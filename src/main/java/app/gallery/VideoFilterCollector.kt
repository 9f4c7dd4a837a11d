/*
 * Receives each gallery media list and stores it with its video-only subset in the view state. It
 * then decides whether to fall back to the Files source. The fallback clears the folder stack and
 * selects MainMediaSource.Files when the list is empty, when the last opened folder is the cached
 * media folder, or when the stack holds exactly one entry.
 */
package app.gallery

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import kotlinx.coroutines.flow.FlowCollector

class VideoFilterCollector(
    private val viewModel: GalleryViewModel
) : FlowCollector<List<GalleryMediaModel>> {
    override suspend fun emit(value: List<GalleryMediaModel>) {
        collectVideos(files = value)
    }

    suspend fun collectVideos(files: List<GalleryMediaModel>) {
        val videos =
            files.filterIsInstance<GalleryMediaModel.GalleryVideoModel>()
        viewModel.updateState(
            viewModel.state.value.copy(
                galleryMedia = files,
                galleryVideos = videos
            )
        )
        // Both flags are read before openFolder below runs, so its state changes cannot affect
        // them.
        val doesNotContainVideos = viewModel.state.value.galleryListStack.size == 1
        val cache =
            viewModel.stringResolver.getString(
                R.string.cached_media_folder_title
            )
        val openedCurrentTakenMedia =
            viewModel.state.value.lastFolderPath == cache
        val hasNoMedia = files.isEmpty()
        if (hasNoMedia) {
            viewModel.openFolder("", true)
        }
        if (hasNoMedia || openedCurrentTakenMedia || doesNotContainVideos) {
            viewModel.updateState(viewModel.state.value.copy(galleryListStack = arrayListOf<Any>()))
            viewModel.selectMediaSource(MainMediaSource.Files)
        }
    }
}
