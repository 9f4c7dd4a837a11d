package app.continuation

/**
 * Copies one progress report into the entry and republishes the list so observers see the new
 * times.
 */
class DownloadTimestampUpdater(private val entry: DownloadEntry, private val manager: DownloadManager, private val startTime: Long, private val endTime: Long) {

    suspend fun update() {
        entry.startTime = startTime
        entry.endTime = endTime

        manager.changeNotifier.emit(manager.downloadsMap.keys.toList())
    }
}
