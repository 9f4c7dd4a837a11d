package app.sync

class LoadProjectNamesJob(
    private val repository: ProjectCacheRepository
) {

    /**
     * Returns only the names, in the order the DAO gives them.
     */
    suspend fun run() = repository.lumaProjectDao.getProjectNames().map {
        it.projectName
    }

    /** The same as [run], as the repository calls it. */
    suspend operator fun invoke() = run()
}
