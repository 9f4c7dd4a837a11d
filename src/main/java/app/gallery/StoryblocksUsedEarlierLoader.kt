/*
 * Mirrors each emission of the repository's used-earlier storyblocks into gallery state.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun StoryblocksUsedEarlierLoader(viewModel: GalleryViewModel) {
    // Only upstream work runs on IO, and collection suspends until the flow ends.
    viewModel.storyblocksRepository.getStoryblocksUsedEarlier().flowOn(Dispatchers.IO).collect { medias ->
        viewModel.setState(
            viewModel.currentState.copy(
                storyblocksUsedEarlier = medias,
            )
        )
    }
}
