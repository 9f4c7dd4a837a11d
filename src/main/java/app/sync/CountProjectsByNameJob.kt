/*
 * Returns the project DAO's count for the given name, in one suspending call.
 */
package app.sync

class CountProjectsByNameJob(
    private val database: AppDatabase,
    private val name: String
) {

    suspend fun run() = database.lumaProjectDao.getProjectsCountWithName(name)
}
