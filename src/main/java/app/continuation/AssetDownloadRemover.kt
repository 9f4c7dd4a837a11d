/*
 * Stops one tracked download: finds its entry, takes it out of the manager's map, cancels its job
 * and publishes the remaining entries.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.Job

class AssetDownloadRemover(private val manager: DownloadManager, private val asset: MediaAsset, private val project: Project) {

    suspend fun remove() {
        val entry = manager.findDownload(asset, project)

        if (entry != null) {
            val jobItem = manager.downloadsMap.remove(entry)
            val job: Job? = jobItem

            // Cancelling fires the completion handler set in download, which deletes any partial
            // file.
            job?.cancel()

            manager.changeNotifier.emit(manager.downloadsMap.keys.toList())
        }
    }
}
