// Behaviour not shown by any caller: app.media3.PresetsExporter (the preset files' writer and reader; the import's factory hands it on as
// ConvertPresetsRepository too) is not in the build; this stand-in refuses.
package app.repository

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.net.URI
import repository.ConvertPresetsRepository

class ClaimantRepositoryStandIn : ClaimantRepository, ConvertPresetsRepository {
    override fun exportTitle(preset: TitleModel, uri: URI) {
        throw UnsupportedOperationException("ClaimantRepository.exportTitle: not available in this build")
    }

    override fun exportTitleStyle(preset: TitleStyle, uri: URI) {
        throw UnsupportedOperationException("ClaimantRepository.exportTitleStyle: not available in this build")
    }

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
