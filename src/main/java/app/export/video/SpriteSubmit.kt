/*
 * Starts one async job per key of entries on pageLoader's coroutineScope with Dispatchers.Default,
 * each running SpriteSubmitCoroutine for that key, then suspends until every job completes.
 */
package app.export.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

suspend fun CoroutineScope.submitAllSprites(entries: Map<Int, *>, pageLoader: VideoEncodeController) {
    val keys = entries.keys
    val jobs = ArrayList<Deferred<Any?>>()
    for (key in keys) {
        val job = pageLoader.coroutineScope.async(
            Dispatchers.Default,
            block = { SpriteSubmitCoroutine(entries, key, pageLoader, null).invokeSuspend(Unit) }
        )
        jobs.add(job)
    }
    // The jobs' results are discarded.
    jobs.joinAll()
}
