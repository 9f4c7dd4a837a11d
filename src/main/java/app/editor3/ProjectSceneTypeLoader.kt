/*
 * Picks the scene layout for the current screen orientation and player state, stores it in the
 * view state, and then emits a JumpToSceneEvent for it. getOrientationLandscape and
 * getOrientationPortrait supply the two scene types, and the resource provider's orientation
 * decides which one shapes the layout.
 */
package app.editor3

import android.content.res.Configuration
import app.projects2.ProjectListPlayerState
import app.scene.SceneLayout
import app.frame.ViewFinder
import com.pelnodor.luma.domain.entity.SceneType

class ProjectSceneTypeLoader(
    private val host: EditorViewModel,
): ProjectFlowCollector(host.helpAndSettingsRepo) {

    suspend fun load() {

        val sceneTypeLandscape: SceneType = getOrientationLandscape()

        val sceneTypePortrait: SceneType = getOrientationPortrait()

        // Both scene types are read above, but only the one matching the orientation is used.
        var newLayoutScheme: SceneLayout = if (host.resourceProvider.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SceneLayoutNames.getLayoutLandscape(
                loLayoutScheme = host.uiViewStateData.value.currentLayoutScheme,
                landscapeSceneType = sceneTypeLandscape,
            )
        }
        else {
            SceneLayoutNames.getLayoutPortrait(
                layoutScheme = host.uiViewStateData.value.currentLayoutScheme,
                portraitSceneType = sceneTypePortrait,
            )
        }
        if (host.uiViewStateData.value.projectListPlayerState == ProjectListPlayerState.ProjectList) {
            newLayoutScheme = ViewFinder.toProjectListLayout(newLayoutScheme)
            // With no project open, a landscape project-list-only layout is swapped for
            // LandscapeWide6.
            if (host.uiViewStateData.value.project == null && newLayoutScheme == SceneLayout.LandscapeProjectListOnly)
                newLayoutScheme = SceneLayout.LandscapeWide6
        }

        host.setViewState(
            newState = host.uiViewStateData.value.copy(
                currentLayoutScheme = newLayoutScheme,
            ),
        )

        host.sendEvent(JumpToSceneEvent(newLayoutScheme))

    }
}
