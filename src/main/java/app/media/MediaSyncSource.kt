package app.media

/**
 * The device media scan the editor starts (EditorViewModel.mediaFetcher, LoadListJob,
 * ReloadItemsJob); MediaSyncer is the app's one implementation.
 */
interface MediaSyncSource {
    /** Scans the photos, videos and audio of the media store once; later calls give an empty list. */
    suspend fun loadAllMediaInfos(): List<Any?>

    /** Launches the same scans again, without the once-only guard. */
    suspend fun prefetchMedia()
}
