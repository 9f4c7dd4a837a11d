package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings

/**
 * app.transfer.ExportToVideoHosting under the argument names exportToVideoHosting passes: [exportPath] is the
 * destination id.
 */
fun ExportToVideoHosting(
    id: Long,
    exportPath: Int,
    exportSettings: ExportSettings,
    videoHostingSettings: VideoHostingExportSettings,
    shaderCodePairs: Map<*, *>,
): app.transfer.ExportToVideoHosting =
    app.transfer.ExportToVideoHosting(id, exportPath, exportSettings, videoHostingSettings, java.util.LinkedHashMap(shaderCodePairs))

/**
 * app.transfer.ExportToStorage under the argument names ExportInfoCoroutine passes (the folder picked for the Files
 * destination): [destinationUri] is the path string of the Java constructor.
 */
fun ExportToStorage(
    projectId: Long,
    storagePath: Int,
    destinationUri: String,
    exportSettings: ExportSettings,
    exportType: Int,
    shaderCodes: java.util.LinkedHashMap<*, *>,
): app.transfer.ExportToStorage =
    app.transfer.ExportToStorage(projectId, storagePath, destinationUri, exportSettings, exportType, shaderCodes)
