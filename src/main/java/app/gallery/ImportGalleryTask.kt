/*
 * Collects lists of imported media: each list clears cdnFolders, runs an empty-query search only
 * when the list is empty, then loads the Imported source.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import kotlinx.coroutines.flow.FlowCollector

class ImportGalleryTask(
    private val viewModel: GalleryViewModel,
) : FlowCollector<List<GalleryMediaModel>> {

    override suspend fun emit(value: List<GalleryMediaModel>) {
        importMedia(value)
    }

    suspend fun importMedia(importedFiles: List<GalleryMediaModel>) {
        // Folders are cleared first, so the old ones are gone even if a later call throws.
        viewModel.setState(
            viewModel.currentState.copy(
                cdnFolders = arrayListOf(),
            )
        )
        if (importedFiles.isEmpty()) viewModel.searchMedia("", true)
        viewModel.loadSource(MainMediaSource.Imported)
    }
}
