package app.sync

/**
 * The folderId is passed as the argument of saveToken, unchanged.
 */
suspend fun persistToken(youtubeUploader: YoutubeUploader, folderId: String) {
    youtubeUploader.api.saveToken(folderId)
}
