/*
 * Fetches transition folders for the folder stack, cancels the loading job, copies the media
 * source name into state, then publishes the folders.
 */
package app.gallery

class GalleryTransitionLoader(
    private val viewModel: GalleryViewModel,
    private val reload: Boolean,
) {
    suspend operator fun invoke() {
        val folders = viewModel.storyblocksRepository.fetchTransitionFolders(viewModel.folderStack, isReload = reload)
        viewModel.cancelLoadingJob()


        viewModel.updateState(viewModel.currentState().copy(
            mediaSource = viewModel.currentState().mediaSourceState.mediaSourceName
        ))

        viewModel.updateStoryblocks(list = folders.map { it.storyblocksModel })

        // Only first loads, not reloads, update the loading state.
        if (!reload) {
            viewModel.updateLoadingState()
        }
    }
}
