package app.media3

import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import com.pelnodor.luma.domain.entity.gallery.CleanupMediaParams

class CleanupMediaJob(
    private val repository: MediaStorageManager,
    private val cleanupActions: List<CleanupMediaProvider>,
    private val needSaveOriginal: Boolean,
) {

    // Project sources are loaded once and shared by every cleanup action.
    suspend fun run(scope: CoroutineScope) = repository.loadProjectSources().let { projectSources ->
        cleanupActions.map {
            // Each action runs in parallel on the caller's scope. awaitAll rethrows the first
            // failure, and under structured concurrency the sibling actions are then cancelled.
            // Results come back in the same order as cleanupActions.
            scope.async(Dispatchers.IO) {
                CleanupMediaSizeAction(
                    provider = it,
                    mediaRepository = repository,
                    excludeSources = needSaveOriginal,
                    excludedSources = projectSources,
                )()
            }
        }.awaitAll()
    }

    /**
     * The settings jobs (sumRemovedMediaSize, sumRemovedMediaSizeFlagged) read a job's results as
     * the list it returns: runs the job in its own scope and sums [selector] over the results.
     */
    suspend fun sumOf(selector: (CleanupMediaParams) -> Long): Long =
        coroutineScope { run(this) }.sumOf(selector)
}

/**
 * The job over the providers as the settings state holds them (a Java list of
 * CleanupMediaProvider; sumRemovedMediaSize and sumRemovedMediaSizeFlagged pass it as read).
 */
fun CleanupMediaJob(repository: MediaStorageManager, cleanupActions: List<*>?, needSaveOriginal: Boolean): CleanupMediaJob =
    CleanupMediaJob(repository, cleanupActions.orEmpty().filterIsInstance<CleanupMediaProvider>(), needSaveOriginal)
