/*
 * Pushes an exported state carrying the request's entity id, start time and end time to the export
 * state emitter.
 */
package app.transfer

import com.pelnodor.luma.service.ExportService

class ExportStatusSender(
    private val exportService: ExportService,
    private val params: ExportRequest,
    private val startTime: Long,
    private val endTime: Long,
) {
    fun emit() {
        exportService.stateEmitter.update(StateExported(params.entityId, startTime, endTime))
    }
}
