// Behaviour not shown by any caller: app.media3.PresetsExporter (the preset files' writer) is not in the build; this stand-in refuses.
package app.repository

import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import java.net.URI

class ClaimantRepositoryStandIn : ClaimantRepository {
    override fun exportTitle(preset: TitleModel, uri: URI) {
        throw UnsupportedOperationException("ClaimantRepository.exportTitle: not available in this build")
    }

    override fun exportTitleStyle(preset: TitleStyle, uri: URI) {
        throw UnsupportedOperationException("ClaimantRepository.exportTitleStyle: not available in this build")
    }
}
