/*
 * Saves notes for one media key. They go to the media library table when that table holds the key,
 * and to the device files table otherwise.
 */
package app.media3

class UpdateNotesJob(
    private val store: GalleryFoldersRepository,
    private val mediaKey: String,
    private val notes: String
) {
    /** ProjectTransitionManager holds its files repository as the FileSourceRepository interface (this repository). */
    constructor(store: app.repository.FileSourceRepository, mediaKey: String, notes: String) :
        this(store as GalleryFoldersRepository, mediaKey, notes)


    /**
     * The library check runs first, so a key found there never touches the device files table.
     */
    suspend fun run() {
        val impl = store.mediaLibraryRepo as MediaLibraryRepositoryImpl
        val dao = impl.mediaLibraryDao
        if (dao.isContainsMedia(mediaKey)) {
            dao.updateMediaNotes(mediaKey, notes)
        } else {
            store.deviceFilesDao.updateFileNotes(mediaKey, notes)
        }
    }
}
