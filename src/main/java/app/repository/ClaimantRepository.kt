package app.repository

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.net.URI

/** Writes presets as files (ExportInteractor names it PresetsConvertRepository); app.media3.PresetsExporter has these members. */
interface ClaimantRepository {
    fun exportTitle(preset: TitleModel, uri: URI)

    fun exportTitleStyle(preset: TitleStyle, uri: URI)

    /** A user video filter preset (ExportInteractor calls it exportVideoFilter). */
    suspend fun exportUserFilter(filter: VideoFilter.UserFilter, uri: URI)

    /** A user audio filter preset. */
    suspend fun exportAudioFilter(filter: AudioFilter.UserFilter, uri: URI)

    /** A user motion (VeldaDex) effect preset. */
    suspend fun exportVeldaDexFilter(filter: VeldaDex.UserFilter, uri: URI)
}
