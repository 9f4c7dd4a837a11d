package app.network

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes [continuation] with the response of an enqueued call, or with null when the call fails
 * (DownloadToUriJob reads a null response as nothing downloaded).
 */
class ResponseCallback(private val continuation: CancellableContinuation<Response?>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response) { _ -> response.close() }
    }

    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(null)
    }
}
