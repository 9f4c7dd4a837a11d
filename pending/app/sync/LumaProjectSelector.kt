package app.sync

import com.pelnodor.luma.data.cache.AppDatabase

/** Marks [projectId] as the selected project in the local database. */
class LumaProjectSelector(
    private val database: AppDatabase,
    private val projectId: Long,
) {

    /**
     * Runs only the DAO update for the project id given at construction.
     */
    suspend operator fun invoke() {
        database.lumaProjectDao.selectProject(projectId)
    }
}
