/*
 * Handles the end of a download: flags its entry, deletes its file only on cancellation, and
 * empties the map once every entry is flagged, then emits.
 */
package app.continuation

import java.util.concurrent.CancellationException

class DownloadsCanceller(private val entry: DownloadEntry, private val error: Throwable?, private val manager: DownloadManager) {

    suspend fun cancel() {

        entry.cancelled = true

        if (error is CancellationException) {
            entry.uri?.let { manager.fileSystemRepo.deleteFile(it) }
        }

        // Drop all entries once every download has ended
        synchronized(manager.downloadsMap) {
            // With two entries, one flagged and one running, nothing is cleared; when the second
            // ends, both are flagged and the map empties.
            if (manager.downloadsMap.keys.all { it.cancelled }) {
                manager.downloadsMap.clear()
            }
        }

        manager.changeNotifier.emit(manager.downloadsMap.keys.toList())
    }
}
