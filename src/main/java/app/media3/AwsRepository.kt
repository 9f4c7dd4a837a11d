package app.media3

import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.AWSUploadResult
import java.io.File

/** Uploads support files (project packages) to the support S3 bucket. */
interface AwsRepository {
    suspend fun tryToUploadFileToS3(
        file: File,
        destinationFileName: String,
        progressListener: UploadProgressListener,
    ): AWSUploadResult

    // members other files call
    /** The context and transfer utility of the support upload (app.transfer's ExportUploadCoroutine). */
    val transferManager: app.sync.TransferHolder
}
