/*
 * Replaces the notes of media item src with the same DAO call that the interactor's
 * updateMediaNotes makes.
 */
package app.continuation

import app.media3.MediaLibraryRepositoryImpl

class UpdateMediaNotes(
    private val interactor: MediaLibraryInteractor,
    private val src: String,
    private val notes: String
) {

    suspend operator fun invoke() {
        (interactor.mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.updateMediaNotes(src, notes)
    }
}
