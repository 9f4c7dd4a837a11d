// Behaviour not shown by any caller: the preset files' reader (ConvertPresetsRepository, which the import's factory
// hands on) has no body in any file (PresetsExporter writes the files; of the readers it holds only importUserFilter);
// this stand-in refuses.
package app.repository

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.net.URI
import repository.ConvertPresetsRepository

class ConvertPresetsRepositoryStandIn : ConvertPresetsRepository {
    override suspend fun readTitle(name: String, uri: URI, titlesDirectory: URI, titleMediaDirectory: URI): TitleModel? =
        throw UnsupportedOperationException("ConvertPresetsRepository.readTitle: not available in this build")

    override suspend fun readTitleStyle(name: String, uri: URI): TitleStyle? =
        throw UnsupportedOperationException("ConvertPresetsRepository.readTitleStyle: not available in this build")

    override suspend fun readMotionEffect(name: String, uri: URI): VeldaDex.UserFilter? =
        throw UnsupportedOperationException("ConvertPresetsRepository.readMotionEffect: not available in this build")

    override suspend fun readVideoEffect(name: String, uri: URI): VideoFilter.UserFilter? =
        throw UnsupportedOperationException("ConvertPresetsRepository.readVideoEffect: not available in this build")

    override suspend fun readAudioEffect(name: String, uri: URI): AudioFilter.UserFilter? =
        throw UnsupportedOperationException("ConvertPresetsRepository.readAudioEffect: not available in this build")
}
