package app.media3

import java.net.URI

/** The download of a stock preview [previewUrl] into the cache as [fileName] (AudioPreviewCacher): DownloadToUriJob's. */
class PreviewDownloadTask(
    private val owner: MediaDownloader,
    private val fileName: String,
    private val previewUrl: String,
) {
    suspend operator fun invoke(): URI? = DownloadToUriJob(owner, fileName, previewUrl).run()
}
