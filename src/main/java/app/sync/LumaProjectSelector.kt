package app.sync

/** Marks [projectId] as the selected project in the local database. */
class LumaProjectSelector(
    private val projectCacheRepository: ProjectCacheRepository,
    private val projectId: Long,
) {

    /**
     * Runs only the DAO update for the project id given at construction.
     */
    suspend operator fun invoke() {
        projectCacheRepository.lumaProjectDao.selectProject(projectId)
    }

    /** The same as [invoke], as the maintenance use case calls it. */
    suspend fun run() = invoke()
}
