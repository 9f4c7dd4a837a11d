/*
 * Turns a remote video asset into a locally stored one. It picks a preview URL and downloads it on
 * the IO dispatcher to a file named after the asset's unique id. It then reads the file's media
 * info and copies those measurements into the video. Each missing step returns null.
 */
package app.media3

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI

class ResolvePreviewCoroutine(
    private val video: MediaAsset.Video,
    private val thisRef: MediaDownloader
) {
    suspend fun resolve(): MediaAsset.Video? {
        val remote = video.remoteFile ?: return null

        // Without a previewUrl, one is fetched from the search API's download params; the cast
        // throws if storyblocksRepo is another type.
        val previewUrl =
            remote.previewUrl ?: (thisRef.storyblocksRepo as StoryblocksSearchApi)
                .getVideoDownloadParams(remote.valsaraId)?.url
                ?: return null

        val fileName = run {
            val uniqueId = remote.uniqueId.toString()
            // For ".../clip.mov?sig=1" the query is cut and "mov" becomes ".mov"; with no dot the
            // default ".mp4" already has its dot and is kept as is.
            val ext = previewUrl.substringBefore("?")
                .substringAfterLast(".", ".mp4")

            val extOrFname = when {
                ext.contains(".") -> ext

                else -> ".$ext"
            }
            val fileName = uniqueId + extOrFname

            fileName
        }
        val uri = withContext(Dispatchers.IO) {
            DownloadToUriJob(thisRef, fileName, previewUrl).run()
        } as URI? ?: return null
        val localPath = uri.toString()
        val info = thisRef.mediaInfoStore.getVideoAudioInfo(localPath, false)
            ?: return null

        return video.copy(
            filePath = localPath,
            frameRate = info.frameRate,
            videoBitrate = info.bitrate,
            videoRotation = info.videoRotation,
            audioBitrate = info.audioBitrate,
            sampleRateHz = info.sampleRateHz,
            channelCount = info.channelCount,
            assetWidth = info.width,
            assetHeight = info.height,
        )
    }
}
