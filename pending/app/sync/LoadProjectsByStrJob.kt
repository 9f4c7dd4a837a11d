package app.sync

class LoadProjectsByStrJob(
    private val database: AppDatabase,
    private val str: String
) {

    /**
     * Passes the string to the DAO unchanged; any matching rules live in that query.
     */
    suspend fun run() = database.relationProjectDao.getProjectsStr(str)
}
