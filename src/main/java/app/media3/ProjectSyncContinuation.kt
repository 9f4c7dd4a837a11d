/*
 * Runs a ProjectSyncJob for one project against the repository's project data store on the IO
 * dispatcher, returning once the job finishes.
 */
package app.media3

import app.sync.ProjectSyncJob
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectSyncContinuation(
    private val owner: LumaProjectRepo,
    private val project: Project
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ProjectSyncJob(owner.projectDataStore, project).run()
        }
    }
}
