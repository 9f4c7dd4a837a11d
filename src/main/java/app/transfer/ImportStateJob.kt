/*
 * Marks the import as finished by pushing ImportingState.Finished to the state emitter.
 */
package app.transfer

import com.pelnodor.luma.service.ImportService

internal class ImportStateJob(
    private val importService: ImportService
) {
    suspend fun run() {
        importService.stateEmitter.update(ImportingState.Finished)
    }
}
