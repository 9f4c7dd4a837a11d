/*
 * Emits one VeldaDexFragment item holding the import result's LUT filter URIs through the import
 * event emitter.
 */
package app.transfer

import com.pelnodor.luma.service.ImportService
import app.importing.PresetsImportResult

class ImportSettingsDispatcher(
    private val importService: ImportService,
    private val request: PresetsImportResult,
) {
    suspend fun dispatch() {
        importService.eventEmitter.emitItem(VeldaDexFragment(request.lutFilterUris))
    }
}
