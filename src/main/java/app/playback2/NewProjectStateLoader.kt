/*
 * Builds the starting NewProjectState. One Boolean preference decides whether frame rate, aspect
 * ratio and color space take fixed defaults or are looked up from stored ids. The name comes from
 * the repository's default project name, passed through c0_2.p0 together with every stored project
 * name.
 */
package app.playback2

import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.NewProjectState
import eo.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.media3.CleanupRepository
import app.media3.LumaProjectRepo
import app.datastore.AspectRatioSource as PreferenceValueFlow

class NewProjectStateLoader(
    private val repo: ProjectMaintenanceUseCase
) {
    suspend fun load(): NewProjectState {
        val cleanup = repo.settingsRepository as CleanupRepository
        // When the preference at index 2 is true, none of the three id preferences are read, and
        // the same Boolean is also stored in the returned state.
        val isEmpty = PreferenceValueFlow(cleanup.helpSettingsStore.dataStore.data, 2).first() as Boolean
        
        val frameRate = if (isEmpty) FrameRateType.BasedOnFirstVideoClipAdded 
                        else FrameRateType.fromId((PreferenceValueFlow(cleanup.helpSettingsStore.dataStore.data, 14).first() as Number).toInt())
        val aspectRatio = if (isEmpty) AspectRatioType.BasedOnFirstVideoClipAdded 
                          else AspectRatioType.fromId((cleanup.getAspectRatioIdFlow().first() as Number).toInt())
        val colorSpace = if (isEmpty) ColorSpaceType.defaultColorSpaceType 
                         else ColorSpaceType.fromId((PreferenceValueFlow(cleanup.helpSettingsStore.dataStore.data, 10).first() as Number).toInt())
        
        val dbProject = repo.projectRepository as LumaProjectRepo
        val defaultName = dbProject.createDefaultProject()
        val dataStore = dbProject.projectDataStore
        val allNames = withContext(Dispatchers.IO) {
            loadProjectNames(dataStore)
        }
        val uniqueName = c0_2.p0(defaultName, allNames)
        
        return NewProjectState(uniqueName, isEmpty, frameRate, aspectRatio, colorSpace)
    }
}
