package app.media3

class FileNameUpdater(
    private val helper: GalleryFoldersRepository,
    private val fileName: String,
    private val newName: String
) {
    /** ProjectTransitionManager holds its files repository as the FileSourceRepository interface (this repository). */
    constructor(helper: app.repository.FileSourceRepository, fileName: String, newName: String) :
        this(helper as GalleryFoldersRepository, fileName, newName)

    /** [update] under the name the info window's rename action calls. */
    suspend fun run() = update()

    /**
     * A name the media library knows is renamed there; any other name is treated as a plain device
     * file.
     */
    suspend fun update() {
        if (helper.mediaLibraryRepo.mediaLibraryDao.isContainsMedia(fileName)) {
            helper.mediaLibraryRepo.updateMediaTitle(fileName, newName)
        } else {
            helper.deviceFilesDao.updateFileName(fileName, newName)
        }
    }
}
