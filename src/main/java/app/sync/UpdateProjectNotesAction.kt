/*
 * Stores new notes text for one project id through the repository's project dao when invoked.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class UpdateProjectNotesAction(
    val repository: LumaProjectRepository,
    val projectId: Long,
    val newNotes: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.projectDao.setNewProjectNotes(projectId, newNotes)
    }
}
