/*
 * Sets the selected state of media item src to enabled through the repository implementation's
 * setSelected.
 */
package app.continuation

import app.media3.MediaLibraryRepositoryImpl

class UpdateMediaFlag(
    private val interactor: MediaLibraryInteractor,
    private val src: String,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        (interactor.mediaLibraryRepo as MediaLibraryRepositoryImpl).setSelected(src, enabled)
    }
}
