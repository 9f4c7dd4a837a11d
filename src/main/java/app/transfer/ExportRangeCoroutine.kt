/*
 * Publishes an ExportRangeRequest state; both Long arguments are narrowed with toInt, which keeps
 * only their low 32 bits.
 */
package app.transfer

import com.pelnodor.luma.service.ExportService

private suspend fun exportRange(service: ExportService, exportType: String, signatureFileSupportedTypes: Long, contentProviderTypeFlags: Long) {
    service.stateEmitter.update(
        value = ExportRangeRequest(
            exportType,
            signatureFileSupportedTypes.toInt(),
            contentProviderTypeFlags.toInt()
        )
    )
}
