/*
 * Reads the network status once and picks how to load a folder model. Online, its content loads
 * directly; offline or uninitialized, audio and video collections are skipped, plain folders still
 * load, and other types refetch transition folders.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.flow.first

class FolderNetworkStatusHandler(
    private val viewModel: GalleryViewModel,
    private val model: StoryblocksModel,
) {
    suspend operator fun invoke() {
        // first() takes only the status at call time, so later changes do not re-run this handler.
        val currentNetworkState = viewModel.networkStatusRepo.observeStatus().first()

        when (currentNetworkState) {
            NetworkStatus.Available -> {
                val folder = model as StoryblocksModel.Folder
                viewModel.loadFolderContent(folder = folder)
            }

            NetworkStatus.Unavailable, NetworkStatus.UnInitialized -> {
                model as StoryblocksModel.Folder

                when (model.valsaraType) {
                    is ValsaraType.AudioCollection -> {
                        return
                    }

                    is ValsaraType.VideoCollection -> {
                        return
                    }

                    is ValsaraType.Folder -> {
                        viewModel.loadFolderContent(model)

                        return
                    }

                    else -> {}
                }

                // Other folder types rebuild the list from transition folders without forcing a
                // reload.
                val folders = viewModel.storyblocksRepository.fetchTransitionFolders(viewModel.folderStack, isReload = false)

                viewModel.updateStoryblocks(list = folders.map { it.storyblocksModel })

                // The loading state is updated only when offline, not while UnInitialized.
                if(currentNetworkState == NetworkStatus.Unavailable) {
                    viewModel.updateLoadingState()
                }
            }

            else -> {}
        }
    }
}
