// Behaviour not shown by any caller: no class in the build implements AwsRepository (the upload, UploadFileToS3Job, is not wired); this stand-in refuses to upload.
package app.media3

import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.AWSUploadResult
import java.io.File

class AwsRepositoryStandIn : AwsRepository {
    override suspend fun tryToUploadFileToS3(
        file: File,
        destinationFileName: String,
        progressListener: UploadProgressListener,
    ): AWSUploadResult = throw UnsupportedOperationException("AwsRepository.tryToUploadFileToS3: not available in this build")
}
