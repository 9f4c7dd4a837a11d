/*
 * Clears the stored media selection through the library DAO, which requires a
 * MediaLibraryRepositoryImpl behind the interactor.
 */
package app.continuation

import app.media3.MediaLibraryRepositoryImpl

class ClearMediaSelection(
    private val interactor: MediaLibraryInteractor
) {

    suspend operator fun invoke() {
        (interactor.mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.clearMediaSelection()
    }
}
