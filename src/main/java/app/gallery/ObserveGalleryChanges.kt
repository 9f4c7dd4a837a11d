/*
 * Collects gallery repository changes, produced on IO, into galleryChangeCollector.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

private suspend fun GalleryViewModel.observeGalleryChanges() =
    galleryRepository.observeChanges()
        .flowOn(Dispatchers.IO)
        .collect(galleryChangeCollector())
