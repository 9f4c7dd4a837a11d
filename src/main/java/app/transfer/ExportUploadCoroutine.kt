/*
 * Reads the export session through a cast to ExportRepositoryImpl, then cancels every upload
 * transfer on the TransferUtility; when the utility is null, no transfer is cancelled.
 */
package app.transfer

import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.pelnodor.luma.service.ExportService
import repository.ExportRepositoryImpl

private suspend fun exportUpload(service: ExportService) {
    // Accesses the current export session
    (service.exportInteractor.exportRepository as ExportRepositoryImpl).mediaExporter.session

    val transferUtility: TransferUtility? = service.exportInteractor.uploadRepository.transferManager.transferUtility
    transferUtility?.cancelAllWithType(TransferType.UPLOAD)
}
