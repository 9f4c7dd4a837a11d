/*
 * Removes a project's media and data. It first launches, in a separate IO coroutine, an export of
 * a deep copy of the project. Then, for each clip, it deletes the clip's source when no other
 * project uses the same assetSrc and one of two preferences selects that kind of clip. Next it
 * launches the project's deleteDateStore call, reads its cache entry on the IO dispatcher, and
 * resets project history when the removed project is keepProject. run does not wait for the
 * launched coroutines, so it can return before they finish.
 */
package app.playback2

import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.CleanupRepository
import app.media3.MediaStorageManager
import app.media3.LumaProjectRepo
import app.datastore.AspectRatioSource as PreferenceValueFlow

class DeleteUnusedAssets(
    private val project: Project,
    private val repo: ProjectMaintenanceUseCase,
    private val keepProject: Project?
) {
    suspend fun run() {
        val projectCopy = project.deepCopy()
        CoroutineScope(Dispatchers.IO).launch {
            ProjectFileUpdater(repo, projectCopy).update()
        }
        
        val isLastInProject = PreferenceValueFlow(
            (repo.settingsRepository as CleanupRepository).helpSettingsStore.dataStore.data, 3
        ).first() as Boolean
        val isValsara = PreferenceValueFlow(
            (repo.settingsRepository as CleanupRepository).helpSettingsStore.dataStore.data, 7
        ).first() as Boolean
        val allProjects = repo.observeProjects().firstOrNull()
        
        val projectId = project.id
        // If observeProjects yields null, the list is empty, so every clip counts as unused
        // elsewhere.
        val otherProjects = allProjects?.filter { it.id != projectId } ?: emptyList()
        
        for (asset in project.allClips) {
            // Clips match only on equal assetSrc across every clip of every other project. For
            // example, a source shared with one other project is kept.
            val isUsedInOther = otherProjects.any { p ->
                p.allClips.any { it.assetSrc == asset.assetSrc }
            }
            
            val hasDevice = !asset.deviceFileUriStr.isNullOrEmpty()
            val hasValsara = asset.valsaraId != null
            
            // Device-backed clips follow one preference and valsara clips another; a clip
            // matching neither is kept.
            val shouldDelete = (isLastInProject && hasDevice) || (isValsara && hasValsara)
            
            if (!isUsedInOther && shouldDelete) {
                val storage = repo.mediaStorage as MediaStorageManager
                storage.deleteSources(listOf(asset.assetSrc))
            }
        }
        
        val dbProject = repo.projectRepository as LumaProjectRepo
        CoroutineScope(Dispatchers.IO).launch {
            dbProject.deleteDateStore(projectId)
        }
        val projectCacheRepo = dbProject.projectDataStore
        withContext(Dispatchers.IO) {
            projectCacheRepo.getAudioOscillogram(projectId)
        }
        
        if (keepProject != null && project.id == keepProject.id) {
            dbProject.resetProjectHistory()
        }
    }
}
