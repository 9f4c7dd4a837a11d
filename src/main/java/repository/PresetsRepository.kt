/*
 * Declares suspend operations on filter presets of three families: audio filters, VeldaDex filters
 * and video filters. For each family a user filter can be fetched, created, renamed and deleted by
 * Int id. Audio and VeldaDex presets come back as whole lists through the reload calls, video user
 * filters through getAllUserVideoFilters, and a LUT filter is looked up by its URI.
 */
package repository

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.net.URI

/** Implemented by app.media3.PresetsRepositoryImpl. */
interface PresetsRepository {
    suspend fun reloadAudioFilterPresets(): List<AudioFilter>

    suspend fun reloadVeldaDexPresets(): List<VeldaDex>

    /**
     * The one lookup keyed by URI rather than by id; its result is nullable like the by-id
     * lookups.
     */
    suspend fun getLutByUri(uri: URI): VideoFilter.LutFilter?

    suspend fun getUserAudioFilterById(id: Int): AudioFilter.UserFilter?

    suspend fun getUserVeldaDexFilterById(id: Int): VeldaDex.UserFilter?

    suspend fun getUserVideoFilterById(id: Int): VideoFilter.UserFilter?

    suspend fun getAllUserVideoFilters(): List<VideoFilter>

    suspend fun createUserAudioFilter(filterPreset: AudioFilter.UserFilter): AudioFilter.UserFilter

    suspend fun createUserVeldaDexFilter(filterPreset: VeldaDex.UserFilter): VeldaDex.UserFilter

    suspend fun createUserVideoFilter(filterPreset: VideoFilter.UserFilter): VideoFilter.UserFilter

    /**
     * Rename and delete take the same Int id that the matching getUser…ById lookup takes.
     */
    suspend fun renameUserVideoFilter(filterId: Int, name: String): VideoFilter.UserFilter

    suspend fun renameUserAudioFilter(filterId: Int, name: String): AudioFilter.UserFilter

    suspend fun renameUserVeldaDexFilter(filterId: Int, name: String): VeldaDex.UserFilter

    suspend fun deleteUserVideoFilter(filterId: Int)

    suspend fun deleteUserAudioFilter(filterId: Int)

    suspend fun deleteUserVeldaDexFilter(filterId: Int)
}
