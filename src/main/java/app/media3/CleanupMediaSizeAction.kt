/*
 * Computes how much media one cleanup provider would free and returns it with the provider as
 * CleanupMediaParams. Photos, Files and Storyblocks are fetched from the storage manager,
 * optionally filtered by source, and sized through getMediaSizeKb. FrameIO, Gnarbox and WD are
 * fetched but always report 0.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.CleanupMediaParams
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider

class CleanupMediaSizeAction(
    private val provider: CleanupMediaProvider,
    private val mediaRepository: MediaStorageManager,
    private val excludeSources: Boolean,
    private val excludedSources: List<String>
) {

    suspend operator fun invoke(): CleanupMediaParams {
        // Used as an expression, this when must cover every provider, so a new provider needs its
        // own branch here before the code compiles.
        val mediaSize = when (provider) {
            CleanupMediaProvider.Photos -> mediaRepository.fetchPhotos().sizeOfSelected()
            CleanupMediaProvider.Files -> mediaRepository.fetchFiles().sizeOfSelected()
            CleanupMediaProvider.Storyblocks -> mediaRepository.fetchStoryblocks().sizeOfSelected()
            // The fetch is awaited and its result dropped, so this provider always reports 0L, and
            // a failure in the fetch still reaches the caller.
            CleanupMediaProvider.FrameIO -> {
                mediaRepository.fetchFrameIOTmpMedia()
                0L
            }
            CleanupMediaProvider.Gnarbox -> {
                mediaRepository.fetchGnarboxMedia()
                0L
            }
            CleanupMediaProvider.WD -> {
                mediaRepository.fetchWDMedia()
                0L
            }
        }
        return CleanupMediaParams(provider, mediaSize)
    }

    /**
     * Deletes this list and returns its removed size in KB. When excludeSources is set, items whose src is in
     * excludedSources are left out. When it is not set, excludedSources is ignored.
     */
    private suspend fun List<GalleryMediaModel>.sizeOfSelected(): Long {
        // Example: with excludeSources true and excludedSources [a], items with src a, b, a leave
        // only b to be sized.
        val selidcted = if (excludeSources) {
            filterNot { excludedSources.contains(it.src) }
        } else {
            this
        }
        return mediaRepository.getMediaSizeKb(selidcted)
    }
}
