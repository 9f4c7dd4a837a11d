/*
 * Starts and tracks asset downloads, keyed by entry in downloadsMap. download registers a lazy
 * job, attaches a completion handler, starts the job and emits the current keys. Progress
 * callbacks and completion each launch a helper coroutine on scope that updates the entry and
 * emits again. findDownload is the shared lookup that blocks a second matching download and lets
 * other classes remove one.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import app.async.ContextScope
import app.repository.FileSystemRepository
import app.repository.StoryblocksRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.net.URI
import java.util.Collections

class DownloadManager(
    val storyBlocksRepo: StoryblocksRepository,
    val fileSystemRepo: FileSystemRepository,
) {

    @JvmField // StorylineEventHandler (Java) reads the scope as a field
    val scope = ContextScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Code that iterates the keys locks the map itself, as findDownload does.
     */
    val downloadsMap: MutableMap<DownloadEntry, Deferred<Pair<MediaAsset, URI?>>> = Collections.synchronizedMap(mutableMapOf())

    /**
     * Each change emits a fresh key list, and emit suspends until current subscribers take it.
     */
    val changeNotifier = MutableSharedFlow<List<DownloadEntry>>()

    suspend fun download(asset: MediaAsset, project: Project): Deferred<Pair<MediaAsset, URI?>>? {

        if (findDownload(asset, project) != null) {
            return null
        }

        val entry = DownloadEntry(project.id, asset)

        // Lazy start lets the entry go into the map and the handler attach before the body runs,
        // so even an instant finish reaches DownloadsCanceller.
        val job = scope.async(start = CoroutineStart.LAZY) {

            val onUriReady: (URI) -> Unit = { entry.uri = it }
            // The callback cannot suspend, so each call launches its own coroutine to store the
            // times and emit.
            val onProgress: (Long, Long) -> Unit = { startTime, endTime ->
                scope.launch {
                    DownloadTimestampUpdater(entry, this@DownloadManager, startTime, endTime).update()
                }
            }

            if (asset.isRemoteAssetAbsent) {
                storyBlocksRepo.downloadAsset(asset, onUriReady, onProgress)
            } else {
                fileSystemRepo.downloadAsset(asset, onUriReady, onProgress)
            }

            // The URI is null if the repository never called onUriReady.
            asset to entry.uri
        }

        // This runs on success, failure and cancellation alike, with error null on success.
        job.invokeOnCompletion { error ->
            scope.launch {
                DownloadsCanceller(entry, error, this@DownloadManager).cancel()
            }
        }

        downloadsMap[entry] = job
        job.start()

        changeNotifier.emit(downloadsMap.keys.toList())

        return job
    }

    /**
     * An asset with a valsaraId matches any project's download of that id; other assets match
     * only on id within the same project.
     */
    fun findDownload(asset: MediaAsset, project: Project): DownloadEntry? {
        if (asset.valsaraId != null) {
            return synchronized(downloadsMap) {
                downloadsMap.keys.find { entry ->
                    entry.asset.valsaraId == asset.valsaraId
                }
            }
        }

        return synchronized(downloadsMap) {
            downloadsMap.keys.find { entry ->
                entry.asset.id == asset.id && entry.projectId == project.id
            }
        }
    }
}
