/*
 * Reports whether any stored project already has the given name: the match count is taken on the
 * IO dispatcher, and one or more matches gives true.
 */
package app.playback2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media3.LumaProjectRepo

class NameExistenceChecker(
    private val repo: ProjectMaintenanceUseCase,
    private val name: String
) {
    suspend fun exists(): Boolean {
        val dataStore = (repo.projectRepository as LumaProjectRepo).projectDataStore
        val count = withContext(Dispatchers.IO) {
            countProjectsByName(dataStore, name)
        }
        return count > 0
    }
}
