/*
 * Emits one DoImport command whose packageMediaAssets are taken from the presets result's
 * userFrameFits.
 */
package app.transfer

import app.importing.PresetsImportResult
import com.pelnodor.luma.service.ImportService

internal suspend fun importCoroutine(service: ImportService, presetsImportResult: PresetsImportResult) {
    service.eventEmitter.emitItem(
        value = ImportCommand.DoImport(
            packageMediaAssets = presetsImportResult.userFrameFits
        )
    )

}
