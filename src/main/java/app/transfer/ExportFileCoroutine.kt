/*
 * Runs an ExportFileTask on the IO dispatcher, giving it the IO-switched scope, and suspends until
 * its run returns.
 */
package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ExportFileCoroutine(
        exportType: ExportType,
        params: ExportRequest,
        exportService: ExportService,
        outputFile: File
) = withContext(Dispatchers.IO) {
    ExportFileTask(exportType, params, exportService, outputFile, this).run()
}
