package app.transfer

import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.service.ImportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * The upload progress of an exported file (ExportFileTask): kind 0 the support upload (AWS), 1 a cloud
 * destination, 2 a video host. Each report is published as the uploading state of the request's export
 * type: the bytes sent of the file's size (video hosts), or the percent sent as 0..100 of 100 (the other
 * uploads report a share). A cancelled export stops at the next report. Kind 3 (ImportFilesJob, with the import
 * service and request) is a cloud file of an import downloading: the bytes so far of its size.
 */
class ListenerHolder(
    private val scope: CoroutineScope,
    private val service: Any,
    private val request: Any,
    val kind: Int,
) : ExportProgressCallback, UploadProgressListener {
    override fun invoke(sent: Long, total: Long) {
        scope.ensureActive()
        if (service is ImportService) service.stateEmitter.update(ImportingState.Downloading((request as ImportRequest).importType, sent, total))
        else (service as ExportService).stateEmitter.update(ExportStatusEvent((request as ExportRequest).exportType, sent, total))
    }

    override fun onProgress(progress: Float) {
        scope.ensureActive()
        (service as ExportService).stateEmitter.update(ExportStatusEvent((request as ExportRequest).exportType, (progress * 100).toLong(), 100L))
    }
}
