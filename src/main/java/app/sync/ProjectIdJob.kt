/*
 * Runs LoadProjectBlock for one project id on the IO dispatcher and hands its result back to the
 * suspended caller.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectIdJob(
    private val projectCacheRepository: ProjectCacheRepository,
    private val projectId: Long
) {

    suspend fun run() = withContext(Dispatchers.IO) {
        LoadProjectBlock(projectCacheRepository, projectId).invoke()
    }
}
