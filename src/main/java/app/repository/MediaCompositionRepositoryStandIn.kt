// Behaviour not shown by any caller: the export engine (app.media3.ExportCoordinator over the lost ExportComposition/ExportEngine, ModuleProvider 18) is not in the build; this stand-in refuses to render.
package app.repository

import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings

class MediaCompositionRepositoryStandIn : MediaCompositionRepository {
    override suspend fun tryToExport(
        project: Project,
        mediaSources: Map<*, *>,
        settings: ExportSettings.MediaSettings,
        target: ExportTarget,
        onProgress: (Float) -> Unit,
    ): ExportTarget = throw UnsupportedOperationException("MediaCompositionRepository.tryToExport: the export engine is not available in this build")

    override suspend fun release() {}
}
