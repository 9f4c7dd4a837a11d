/*
 * Watches the folder rows from the folders DAO and forwards settled changes to
 * updateExternalMedia.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.media3.GalleryFoldersRepository

internal suspend fun GalleryViewModel.observeMedia() {
    (galleryFoldersRepository as GalleryFoldersRepository).foldersDao.getAllFlow().map {
        it
    }.flowOn(Dispatchers.IO)
        .debounce(500)
        .distinctUntilChanged { old, new -> old == new }
        // The first emitted value is skipped
        .drop(1)
        .collect {
            updateExternalMedia(it)
        }
}
