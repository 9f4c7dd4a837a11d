package app.repository

import com.pelnodor.luma.domain.entity.gallery.media.MediaSource
import kotlinx.coroutines.flow.Flow

/** The media sources of the gallery (MainMediaSource ids) and the item each has open. */
interface MediaSourceRepository {
    /** Makes [url] the current item of source [id]. */
    suspend fun setCurrentUri(id: Int, url: String)

    /** Every source, in list order, with its place (in use or available) and whether it is the selected one. */
    suspend fun loadSources(): List<MediaSource>

    /** The selected source; a new value each time the selection changes (null while none is selected). */
    fun getSelectedMediaSource(): Flow<MediaSource?>

    /** Makes source [id] the selected one (the others are deselected). */
    suspend fun selectMediaSource(id: Int)

    /** Stores each source's position, selection and place as given. */
    suspend fun updateMediaSources(sources: List<MediaSource>)
}
