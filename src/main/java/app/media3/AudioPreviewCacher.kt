package app.media3

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioPreviewCacher(
    private val audio: MediaAsset.Audio,
    private val owner: MediaDownloader
) {
    /**
     * Returns null when there is no remote file, no preview URL can be found, the download fails
     * or no audio info can be read. Otherwise it returns a copy that points filePath at the
     * local file.
     */
    suspend fun cache(): MediaAsset.Audio? {
        val remoteAudioFile = audio.remoteFile ?: return null
        // Falls back to the download params URL when the remote file carries no preview URL.
        val previewUrl = remoteAudioFile.previewUrl ?: run {
            owner.storyblocksRepo.getAudioDownloadParams(remoteAudioFile.valsaraId)?.url
                ?: return null
        }
        // Cache file name: the unique id followed by an extension derived from the preview URL
        val extension = previewUrl.substringBefore("?", ".mp3").substringAfterLast(".", ".mp3")
        // A leading dot is added when the extension lacks one, e.g. "mp3" gives "<id>.mp3".
        val fileName = remoteAudioFile.uniqueId
            .toString()
            .plus(if (!extension.startsWith(".")) ".$extension" else extension)

        val uri = withContext(Dispatchers.IO) {
            PreviewDownloadTask(
                owner = owner,
                fileName = fileName,
                previewUrl = previewUrl,
            )()
        } ?: return null
        val info = owner.mediaInfoStore.getAudioInfo(uri.toString()) ?: return null
        return audio.copy(
            audioBitrate = info.audioBitrate,
            sampleRateHz = info.sampleRateHz,
            channelCount = info.channelCount,
            filePath = uri.toString(),
        )
    }
}
