/*
 * Downloads a URL into a named cache entry and returns that entry's URI. It first looks for a file
 * of that name in the cache temp folder. Otherwise it creates the destination URI, sends an OkHttp
 * GET bridged into the coroutine, and streams the response body into the destination.
 */
package app.media3

import android.net.Uri
import extensions.toAndroidUri
import extensions.toJavaUri
import app.network.ResponseCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.net.URI

class DownloadToUriJob(
    private val cacheHolder: MediaDownloader,
    private val cacheName: String,
    private val url: String
) {

    suspend fun run(): URI? {
        val d = cacheHolder.fileSystemRepo as FileSystemRepositoryImpl

        val temp = File("${d.context.cacheDir}/temp")
        if (!temp.exists()) temp.mkdirs()
        // Files are matched by exact name only, so any file already there under that name is
        // returned without a download.
        val cached = temp.listFiles()?.firstOrNull { it?.name == cacheName }
        if (cached != null) {
            return Uri.fromFile(cached).toJavaUri()
        }

        val dest = d.createCacheUri(cacheName)

        // WebSocket schemes are mapped to their HTTP counterparts
        val fixedScheme = when {
            url.startsWith("ws:", ignoreCase = true) -> "http:" + url.substring(3)
            url.startsWith("wss:", ignoreCase = true) -> "https:" + url.substring(4)
            else -> url
        }
        val httpUrl = fixedScheme.toHttpUrl()
        val hdrs = headersOf()
        val req = Request.Builder()
            .url(httpUrl)
            .headers(hdrs)
            .get()
            .build()
        val resp = suspendCancellableCoroutine<Response?> { continuation ->
            cacheHolder.downloadClient.newCall(req).enqueue(ResponseCallback(continuation))
        }
        // A null response or missing body returns null, even though the destination entry was
        // already created above.
        val body = resp?.body ?: return null

        // When the resolver gives no output stream, the destination URI is returned without
        // anything written to it.
        val out = d.context.contentResolver.openOutputStream(dest.toAndroidUri()) ?: return dest
        out.use { stream ->
            body.byteStream().use { it.copyTo(stream) }
        }
        return dest
    }
}
