/*
 * Stores a download's latest progress times on its entry and emits the manager's current entries;
 * because it is also a suspend function over a scope, Java code can launch it.
 */
package app.continuation

class DownloadTimestampUpdater(private val entry: DownloadEntry, private val manager: DownloadManager, private val startTime: Long, private val endTime: Long) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(entry: DownloadEntry, manager: DownloadManager, startTime: Long, endTime: Long, completion: kotlin.coroutines.Continuation<*>?) : this(entry, manager, startTime, endTime)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { update() }


    suspend fun update() {
        entry.startTime = startTime
        entry.endTime = endTime

        manager.changeNotifier.emit(manager.downloadsMap.keys.toList())
    }
}
