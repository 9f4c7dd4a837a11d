/*
 * Renames media item src by calling updateMediaTitle on the repository after casting it to
 * MediaLibraryRepositoryImpl.
 */
package app.continuation

import app.media3.MediaLibraryRepositoryImpl

class UpdateMediaTitle(
    private val interactor: MediaLibraryInteractor,
    private val src: String,
    private val title: String
) {

    suspend operator fun invoke() {
        (interactor.mediaLibraryRepo as MediaLibraryRepositoryImpl).updateMediaTitle(src, title)
    }
}
