package app.sync

class LoadProjectsByStrJob(
    private val repository: ProjectCacheRepository,
    private val str: String
) {

    /**
     * Passes the string to the DAO unchanged; any matching rules live in that query.
     */
    suspend fun run() = repository.relationProjectDao.getProjectsStr(str)

    /** The same as [run], as the repository calls it. */
    suspend operator fun invoke() = run()
}
