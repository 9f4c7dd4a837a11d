/*
 * Hands one SubmitLevelTasks body per key of jobs to l3.R0 on the owner's scope with
 * Dispatchers.Default. It collects the returned Jobs and joins them all, so an empty map returns
 * at once.
 */
package luma.player

import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

internal class LaunchMappedJobs(
    private val jobs: Map<Int, *>,
    private val owner: VideoPlayerController,
) {
    suspend fun CoroutineScope.launchAll() {
        val deferredCreator = ArrayList<Job>()
        jobs.keys.forEach { mediaType ->
            deferredCreator.add(
                l3.R0(owner.scope, Dispatchers.Default, null, SubmitLevelTasks(jobs, mediaType, owner, null), 2)
            )
        }

        // Suspends until every launched job is done
        deferredCreator.joinAll()
    }
}
