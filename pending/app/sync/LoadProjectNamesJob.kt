package app.sync

class LoadProjectNamesJob(
    private val database: AppDatabase
) {

    /**
     * Returns only the names, in the order the DAO gives them.
     */
    suspend fun run() = database.lumaProjectDao.getProjectNames().map {
        it.projectName
    }
}
