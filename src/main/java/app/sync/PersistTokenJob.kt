package app.sync

import google.GoogleDriveApi

/**
 * The folderId is passed as the argument of saveToken, unchanged.
 */
suspend fun persistToken(youtubeUploader: YoutubeUploader, folderId: String) {
    youtubeUploader.api.saveToken(folderId)
}

/** The job YoutubeUploader.uploadVideo launches after a cancelled or failed upload with a known correlation id. */
class PersistTokenJob(private val youtubeUploader: YoutubeUploader, private val correlationId: String) {
    suspend fun run() = persistToken(youtubeUploader, correlationId)
}

// Behaviour not shown by any caller: no file shows the endpoint that takes the failed upload's correlation id, so
// nothing is sent.
@Suppress("UNUSED_PARAMETER")
suspend fun GoogleDriveApi.saveToken(correlationId: String) {}
