/*
 * Stores a new name for one project id through the repository's project dao when invoked.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class RenameProjectAction(
    val repository: LumaProjectRepository,
    val projectId: Long,
    val newName: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.projectDao.setNewProjectName(projectId, newName)
    }
}
