/*
 * Builds the gallery's media-source state. Each emission of the selected source triggers a full
 * reload from the repository. The reload is split into in-use and available lists of display items
 * with resolved titles.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.gallery.media.AllMediaSourcesState
import com.pelnodor.luma.domain.entity.gallery.media.MediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem
import kotlinx.coroutines.flow.map
import app.repository.MediaSourceRepository as FileRepository
import app.repository.ResourceRepository

internal class MediaSourcesStateLoader(
    private val mediaSourceRepo: FileRepository,
    private val resourceRepo: ResourceRepository
) {
    val mediaSourceRepository: FileRepository get() = mediaSourceRepo

    // Reloads all media sources whenever the selected media source changes
    val stateFlow = mediaSourceRepo.getSelectedMediaSource()
        .map {
            // The emitted selection itself is ignored; which item is selected comes from each
            // loaded source's isSelected.
            loadAllMediaSources()
        }

    /**
     * Each source lands in the list matching its location, keeping the order loadSources returned.
     */
    suspend fun loadAllMediaSources(): AllMediaSourcesState {
        val allSources = mediaSourceRepo.loadSources()
        return AllMediaSourcesState(
            inUseMediaSources = allSources.filter { it.mediaSourceLocation == SourceLocation.InUse }.toMediaSourceItems(),
            availableMediaSources = allSources.filter { it.mediaSourceLocation == SourceLocation.Available }.toMediaSourceItems()
        )
    }

    /**
     * Copies id, main source and selection flag into a MediaSourceItem, adding a title resolved
     * through resourceRepo once per source.
     */
    private fun List<MediaSource>.toMediaSourceItems(): List<MediaSourceItem> {
        return map { source ->
            val title = source.mainMediaSource.getMediaSourceTitle(resourceRepo)
            MediaSourceItem(
                id = source.id,
                mainMediaSource = source.mainMediaSource,
                isSelected = source.isSelected,
                title = title
            )
        }
    }
}
