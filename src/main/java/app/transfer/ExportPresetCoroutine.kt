/*
 * Exports one preset. It first marks the export state as intermediate options for the preset's
 * type, then asks the export interactor for the file of the matching preset kind, and finally
 * hands that file to ExportService.runExport.
 */
package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService

suspend fun ExportPresetCoroutine(
        params: ExportRequest,
        exportService: ExportService
) {
    val exportType = params.exportType
    exportService.stateEmitter.update(ExportOptions(exportType, isIntermediate = true))

    val outputFile =
            when (exportType) {
                // Lut takes name and extension separately, while the other kinds get one joined
                // name, e.g. "grade" and "cube" become "grade.cube".
                ExportType.ExportAsPreset.Lut -> {
                    with(params) {
                        exportService.exportInteractor.tryToExportLutPreset(
                                presetId = entityId,
                                presetName = settings.filename,
                                extension = settings.fileExtension
                        )
                    }
                }

                else -> {
                    with(params) {
                        // The cast assumes an ExportAsPreset type, which ExportDispatchCoroutine's
                        // preset branch provides; any other type throws ClassCastException.
                        when (exportType as ExportType.ExportAsPreset) {
                            ExportType.ExportAsPreset.TitlePreset -> exportService.exportInteractor.tryToExportTitleModel(entityId,
                                    "${settings.filename}.${settings.fileExtension}")

                            ExportType.ExportAsPreset.TitleStylePreset -> exportService.exportInteractor.tryToExportTitleStyle(entityId,
                                    "${settings.filename}.${settings.fileExtension}")

                            ExportType.ExportAsPreset.AudioEffectPreset -> exportService.exportInteractor.tryToExportAudioFilter(entityId,
                                    "${settings.filename}.${settings.fileExtension}")

                            ExportType.ExportAsPreset.VeldaDexEffectPreset -> exportService.exportInteractor.tryToExportVeldaDexFilter(entityId,
                                    "${settings.filename}.${settings.fileExtension}")

                            ExportType.ExportAsPreset.VideoEffectPreset -> exportService.exportInteractor.tryToExportVideoFilter(entityId,
                                    "${settings.filename}.${settings.fileExtension}")

                            // The outer branch already handles Lut, so this arm only keeps the
                            // when exhaustive.
                            ExportType.ExportAsPreset.Lut -> throw IllegalArgumentException()
                        }
                    }
                }
            }

    // A preset the interactor no longer finds (gone since it was picked) ends the export with the
    // error state (ExportDispatchCoroutine's catch), which the export window's view model shows.
    outputFile ?: throw java.io.FileNotFoundException("No preset ${params.entityId} of type $exportType to export")
    // After the elvis throw above, outputFile is smart-cast to non-null.
    outputFile.let {
        ExportService.runExport(exportType, params, exportService, it)
    }
}
