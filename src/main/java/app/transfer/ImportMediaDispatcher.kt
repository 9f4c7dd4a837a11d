/*
 * Emits one BandPassBandwidthListener item holding the import result's user audio filters through
 * the import service's event emitter.
 */
package app.transfer

import com.pelnodor.luma.service.ImportService
import app.importing.PresetsImportResult

class ImportMediaDispatcher(
    private val importService: ImportService,
    private val request: PresetsImportResult,
) {
    suspend fun dispatch() {
        importService.eventEmitter.emitItem(BandPassBandwidthListener(request.userAudioFilters))
    }
}
