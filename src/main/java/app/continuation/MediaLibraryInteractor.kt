/*
 * Wraps the media library and project settings repositories. Most media reads and updates cast the
 * library repository to MediaLibraryRepositoryImpl to reach its DAO, so any other
 * MediaLibraryRepository makes those calls throw ClassCastException. Source paths come from the
 * first value of each project setting flow. The companion's toggleSelection is pure: it takes the
 * current list of selected srcs and returns the new one, without touching storage.
 */
package app.continuation

import app.media3.refreshMedia
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import app.media3.MediaLibraryRepositoryImpl
import kotlinx.coroutines.flow.first
import app.repository.MediaLibraryRepository
import repository.ProjectSettingsRepository
import app.media3.mediaSourcePath
import app.media3.storyblocksSourcePath
import app.media3.filesSourcePath
import app.media3.importedSourcePath

class MediaLibraryInteractor(
    val mediaLibraryRepo: MediaLibraryRepository,
    val projectSettingsRepo: ProjectSettingsRepository
) {

    /** The stored media entry of [uriStr] (the first-commit frame ContinuationB resumes it). */
    suspend fun load(uriStr: String): GalleryMediaModel? = mediaLibraryRepo.getMediaByUri(uriStr)

    /**
     * Accepts a list of any element type and hands it unchanged to the refreshMedia extension on
     * the implementation.
     */
    suspend fun refreshMedia(list: List<*>) =
        (mediaLibraryRepo as MediaLibraryRepositoryImpl).refreshMedia(list)

    /** Stores a file's audio channel count and sample rate in the media library (MediaLibraryDao.updateAudioMetadata). */
    suspend fun updateAudioMetadata(uriString: String, channelCount: Int, sampleRate: Int) =
        (mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.updateAudioMetadata(uriString, channelCount, sampleRate)

    /** The audio extractor type of library item [uriString] (MediaLibraryDao.updateAudioExtractorType). */
    suspend fun updateAudioExtractorType(uriString: String, type: com.pelnodor.luma.domain.entity.DomainExtractorType) =
        (mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.updateAudioExtractorType(uriString, type)

    /** The video extractor type of library item [uriString] (MediaLibraryDao.updateVideoExtractorType). */
    suspend fun updateVideoExtractorType(uriString: String, type: com.pelnodor.luma.domain.entity.DomainExtractorType) =
        (mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.updateVideoExtractorType(uriString, type)

    /** The notes of library item [uriStr] (the gallery's notes dialog for a media item). */
    suspend fun updateMediaNotes(uriStr: String, notes: String) =
        (mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.updateMediaNotes(uriStr, notes)

    /** The title of library item [uriStr] (the gallery's rename dialog for a media item). */
    suspend fun updateMediaTitle(uriStr: String, title: String) = mediaLibraryRepo.updateMediaTitle(uriStr, title)

    /** The colour tag of the library items [uriStrList] (the gallery's colour tag window for media). */
    suspend fun changeMediaColorTag(uriStrList: List<*>, colorTag: com.pelnodor.luma.domain.entity.project.color.ColorTag) =
        (mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.changeMediaColorTag(uriStrList.map { it.toString() }, colorTag)

    /**
     * Suspends until the matching settings flow emits once and returns that value; any source
     * without its own branch resolves to an empty string.
     */
    suspend fun resolveSourcePath(source: MainMediaSource): String = when (source) {
        MainMediaSource.Media -> projectSettingsRepo.mediaSourcePath().first()
        MainMediaSource.Storyblocks -> projectSettingsRepo.storyblocksSourcePath().first()
        MainMediaSource.Files -> projectSettingsRepo.filesSourcePath().first()
        MainMediaSource.Imported -> projectSettingsRepo.importedSourcePath().first()
        else -> ""
    }

    companion object {

        /**
         * Returns the list of selected srcs after toggling media; the input list is never
         * modified, since each branch returns it as is or builds a new list.
         */
        @JvmStatic
        fun toggleSelection(
            media: GalleryMediaModel,
            mediaSelectionType: MediaSelectionType,
            selectedMediaSrcList: List<String>,
            clickedUniqueId: Int?,
            forceToggle: Boolean
        ): List<String> {
            // In Single mode with no clicked id, an item that is already selected stays selected.
            if (mediaSelectionType == MediaSelectionType.Single && clickedUniqueId == null && media.isSelected) {
                return selectedMediaSrcList
            }
            if (mediaSelectionType == MediaSelectionType.MultiSelect && media.isSelected) {
                // Clicking this very item, or forcing, deselects it: [a, b] with media b becomes
                // [a].
                if (clickedUniqueId == media.uniqueId || forceToggle) {
                    return selectedMediaSrcList - media.src
                }
                // A selected item reached through another id stays selected if its src is already
                // listed.
                if (selectedMediaSrcList.contains(media.src)) {
                    return selectedMediaSrcList
                }
            }
            // With no clicked id and more than one src selected, nothing changes unless forced;
            // e.g. Single mode, [a, b] and unselected media c returns [a, b].
            if (clickedUniqueId == null && selectedMediaSrcList.size > 1 && !forceToggle) {
                return selectedMediaSrcList
            }
            // The item's flag is flipped only to decide between add and remove; the updated model
            // itself is not returned.
            val updatedMedia = media.updateSelection(!media.isSelected)
            return when (updatedMedia.isSelected) {
                true -> {
                    // Single mode drops every earlier src, so [a] plus media b gives [b];
                    // MultiSelect appends, giving [a, b].
                    val baseList = when (mediaSelectionType) {
                        MediaSelectionType.Single -> emptyList()
                        MediaSelectionType.MultiSelect -> selectedMediaSrcList
                    }
                    baseList + updatedMedia.src
                }
                // Deselecting removes the first matching src from the list.
                false -> selectedMediaSrcList - updatedMedia.src
            }
        }
    }
}
