package app.async

import app.export.files.UiResourceMappingsKt
import app.repository.ResourceRepository
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

/** The icon of this source or destination (the one the source lists show). */
fun ExportImportPath.getDrawableId(resourceRepository: ResourceRepository): Int =
    UiResourceMappingsKt.exportPathIconRes(this)
