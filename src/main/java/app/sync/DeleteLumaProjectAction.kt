/*
 * Deletes the Luma project with the given id through the repository's DAO when invoked.
 */
package app.sync

class DeleteLumaProjectAction(private val projectId: Long, private val repository: LumaProjectRepository) {
    suspend operator fun invoke() {
        repository.lumaProjectDao.deleteLumaProject(projectId)
    }
}
