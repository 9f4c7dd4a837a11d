/*
 * Passes the src list and colour tag to the library DAO's changeMediaColorTag in one call; the
 * interactor's repository must be a MediaLibraryRepositoryImpl or the cast throws.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import app.media3.MediaLibraryRepositoryImpl

class ChangeMediaColorTag(
    private val interactor: MediaLibraryInteractor,
    private val mediaList: List<String>,
    private val colorTag: ColorTag
) {

    suspend operator fun invoke() {
        (interactor.mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.changeMediaColorTag(mediaList, colorTag)
    }
}
