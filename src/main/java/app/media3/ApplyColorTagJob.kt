/*
 * Sets one color tag on each given media key. A key the media library table holds is updated
 * there; any other key is updated in the device files table.
 */
package app.media3

import com.pelnodor.luma.domain.entity.project.color.ColorTag

class ApplyColorTagJob(
    private val keys: List<String>,
    private val owner: GalleryFoldersRepository,
    private val tag: ColorTag
) {

    suspend fun run() {
        val impl = owner.mediaLibraryRepo as MediaLibraryRepositoryImpl
        val dao = impl.mediaLibraryDao
        // Each key is checked and written on its own, so one list can update rows in both tables.
        for (current in keys) {
            if (dao.isContainsMedia(current)) {
                dao.changeMediaColorTag(listOf(current), tag)
            } else {
                owner.deviceFilesDao.updateColorTag(current, tag)
            }
        }
    }
}
