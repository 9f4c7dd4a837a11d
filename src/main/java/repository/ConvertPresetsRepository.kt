package repository

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.net.URI

/** Reads preset files (titles, styles, effects) into presets named [name]; null when the file can't be read. */
interface ConvertPresetsRepository {
    /** A title whose media go to [titleMediaDirectory]; [titlesDirectory] receives the title file. */
    suspend fun readTitle(name: String, uri: URI, titlesDirectory: URI, titleMediaDirectory: URI): TitleModel?

    suspend fun readTitleStyle(name: String, uri: URI): TitleStyle?

    suspend fun readMotionEffect(name: String, uri: URI): VeldaDex.UserFilter?

    suspend fun readVideoEffect(name: String, uri: URI): VideoFilter.UserFilter?

    suspend fun readAudioEffect(name: String, uri: URI): AudioFilter.UserFilter?
}
