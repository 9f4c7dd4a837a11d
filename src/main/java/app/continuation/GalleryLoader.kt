/*
 * Builds the gallery list by loading six sections at once on the IO dispatcher within the caller's
 * scope, then joining them. Files, imported media, library media, transition effects and titles
 * come from repository searches on folder and each gets a section header. The stock section comes
 * from StoryblocksGalleryMapper for the given kinds.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GalleryLoader(private val repository: LibraryInteractor, private val folder: String, private val kinds: List<StoryblocksKind>) {

    suspend fun load(scope: CoroutineScope): List<GalleryModel> {
        return listOf(
            scope.async(Dispatchers.IO) {
                repository.searchFileSourceMedia(folder)
                    .map { GalleryModel.Files(it) }
                    .let { repository.withSectionHeader(it, MainMediaSource.Files) }

            },
            scope.async(Dispatchers.IO) {
                repository.searchCachedMedia(folder)
                    .map { GalleryModel.Files(it) }
                    .let { repository.withSectionHeader(it, MainMediaSource.Imported) }
            },
            scope.async(Dispatchers.IO) {
                repository.searchMediaLibrary(folder)
                    .map { GalleryModel.Media(it) }
                    .let { repository.withSectionHeader(it, MainMediaSource.Media) }
            },
            scope.async(Dispatchers.IO) {
                repository.loadTransitionEffects()
                    .filterIsInstance<GalleryModel.Transition.Effect>()
                    .run { repository.filterTransitionEffects(folder, this) }
                    .let { repository.withSectionHeader(it, MainMediaSource.Transition) }
            },
            scope.async(Dispatchers.IO) {
                // No header is added here, and folder is not used.
                StoryblocksGalleryMapper(kinds, repository).load()
            },
            scope.async(Dispatchers.IO) {
                repository.searchTitles(folder)
                    .let { repository.withSectionHeader(it, MainMediaSource.Titles) }
            }
        ).awaitAll()
            .flatten()
    }

}

/** The stock items GalleryLoader shows, as StoryblocksGalleryMapper takes them: the stock clips as the gallery shows them. */
typealias StoryblocksKind = com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Valsara
