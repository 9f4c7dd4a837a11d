/*
 * Loads the project data store's saved video and audio paths as File objects.
 */
package app.media3

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoredFilesLoader(private val repository: ProjectRepositories) {
    suspend fun loadFiles(): List<File> {
        val repo = repository.lumaProjectRepo as LumaProjectRepo
        val dataStore = repo.projectDataStore
        // The paths are read on Dispatchers.IO, and wrapping them as File objects runs back on the
        // caller's context.
        return withContext(Dispatchers.IO) { dataStore.getVideoAudioFilePaths() }.map(::File)
    }
}
