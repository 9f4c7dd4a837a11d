/*
 * Records the audio extractor type for a source path by casting the view model's media library
 * repository to its concrete implementation and calling its DAO. Any other repository type makes
 * the cast throw.
 */
package app.editor2

import app.media3.MediaLibraryRepositoryImpl
import com.pelnodor.luma.domain.entity.DomainExtractorType

internal suspend fun PlayerViewModel.updateAudioExtractorType(
    sourcePath: String,
    extractorType: DomainExtractorType
) {
    val mediaLibraryRepository = mediaLibraryInteractor.mediaLibraryRepo
            as MediaLibraryRepositoryImpl
    mediaLibraryRepository.mediaLibraryDao.updateAudioExtractorType(sourcePath, extractorType)
}
