/*
 * Uploads one file to a fixed S3 bucket under the given key and suspends until the transfer
 * listener resumes with a result. It derives a secret from a stored string and builds an S3 client
 * for us-west-2. It can redirect that client to a configured endpoint, then stores a new
 * TransferUtility on the shared data store before starting the upload. The listener adapter
 * receives separate continuation wrappers for success, failure and a third case, along with the
 * progress callback.
 */
package app.media3

import app.mapping2.AwsUploadContinuation
import app.mapping2.ContinuationCallback
import app.sync.TransferListenerAdapter
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.pelnodor.luma.domain.entity.AWSUploadResult
import java.io.File
import java.util.Base64
import kotlin.coroutines.suspendCoroutine

class UploadFileToS3Job(
    private val app: DataStoreHolder,
    private val file: File,
    private val supportKey: String,
    private val progressListener: (TransferState?, Long?) -> Unit
) {

    /**
     * suspendCoroutine has no cancellation support, so cancelling the caller leaves the transfer
     * running and the coroutine suspended until one of the wrappers resumes it.
     */
    suspend fun run() = suspendCoroutine<AWSUploadResult> { continuation ->
        val riri = "emhsTWFZl9SY2Una4083aFp2TG82eG1EeTJuR2ZUWFoySDFnYktnZQ=="
        // All three wrappers share one continuation, and resuming it a second time throws
        // IllegalStateException.
        val succ = AwsUploadContinuation(2, continuation)
        val fail = AwsUploadContinuation(3, continuation)
        val riru = ContinuationCallback(1, continuation)

        // The stored value is split in three parts; the middle part is reversed before decoding
        val bytes = riri.toByteArray()
        // IntRange is inclusive, so the parts are 7 bytes, 10 bytes and the rest. The string must
        // be at least 17 bytes long or sliceArray throws.
        val p0 = bytes.sliceArray(IntRange(0, 6))
        val p1 = bytes.sliceArray(IntRange(7, 16))
        val p2 = bytes.sliceArray(IntRange(17, bytes.size - 1))
        val uid = Base64.getDecoder().decode(
            p0.toMutableList().apply { addAll(p1.reversed()) }
                .toByteArray()
                .toMutableList().apply { addAll(p2.toMutableList()) }
                .toByteArray()
        ).toString(Charsets.UTF_8)

        val config = ClientConfiguration()
        val credential = BasicAWSCredentials("YOUR_AWS_ACCESS_KEY_ID", uid)
        // The region is looked up by its name string rather than taken from the enum directly.
        val regionInstance = RegionUtils.getRegion(Regions.US_WEST_2.getName())
        val client = AmazonS3Client(credential, regionInstance, config)
        // The luma.baseUrl.<host> setting of the region's S3 host: runs and tests reach a local replacement
        // (the bucket in the path, the body sent whole).
        val endpoint = api.ApiModule.baseUrl(S3_ENDPOINT)
        // Path-style access and unchunked bodies are set only for a replaced endpoint; the real S3
        // host keeps the SDK defaults.
        if (endpoint != S3_ENDPOINT) {
            client.setEndpoint(endpoint)
            client.setS3ClientOptions(com.amazonaws.services.s3.S3ClientOptions.builder().setPathStyleAccess(true).disableChunkedEncoding().build())
        }

        // Each run overwrites the data store's transferUtility, replacing the instance a previous
        // job stored there.
        app.dataStore.transferUtility = TransferUtility
            .builder()
            .defaultBucket("com.example.support-storage")
            .context(app.dataStore.context)
            .s3Client(client)
            .build()

        // The upload goes to the default bucket set above, and the listener is attached to the
        // observer the upload call returns.
        app.dataStore.transferUtility.upload(supportKey, file)
            .setTransferListener(
                TransferListenerAdapter(
                    succ, fail, progressListener, riru, app.dataStore
                )
            )
    }

    private companion object {
        const val S3_ENDPOINT = "https://s3.us-west-2.amazonaws.com/"
    }
}
