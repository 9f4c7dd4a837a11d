package app.sync

/** Marks [projectId] as the selected project in the local database. */
class LumaProjectSelector(
    private val repository: ProjectCacheRepository,
    private val projectId: Long,
) {

    /**
     * Runs only the DAO update for the project id given at construction.
     */
    suspend operator fun invoke() {
        repository.lumaProjectDao.selectProject(projectId)
    }
}
