/*
 * Creates a project from a NewProjectState. It reads all stored project names off the main thread,
 * derives the final name from them with c0_2.p0, logs a ProjectCreated event, then saves that name
 * with the state's frame rate, aspect ratio and color space.
 */
package app.playback2

import com.pelnodor.luma.domain.entity.NewProjectState
import com.pelnodor.luma.domain.entity.analytics.AnalyticsEvent
import eo.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media3.AnalyticsTracker
import app.media3.LumaProjectRepo

class CreateProjectCoroutine(
    private val state: NewProjectState,
    private val repo: ProjectMaintenanceUseCase
) {
    suspend fun create(): Boolean {
        // A name that is empty or only whitespace returns false before any read, event or write
        // happens.
        if (state.projectName.isBlank()) return false
        
        val dataStore = (repo.projectRepository as LumaProjectRepo).projectDataStore
        val allNames = withContext(Dispatchers.IO) {
            loadProjectNames(dataStore)
        }
        val uniqueName = c0_2.p0(state.projectName, allNames)
        
        (repo.analyticsTracker as AnalyticsTracker).trackEvent(AnalyticsEvent.ProjectCreated)
        val frameRate = state.frameRateType
        val aspectRatio = state.frameAspectType
        val colorSpace = state.colorSpaceType
        
        (repo.projectRepository as LumaProjectRepo).updateProjectSettings(uniqueName, frameRate, aspectRatio, colorSpace)
        
        return true
    }
}
