/*
 * Reads two stored scene types and picks a portrait or landscape scene layout from the current
 * orientation and the project aspect ratio. It writes both types and both layouts into the view
 * model state. It then sends a ChangeSceneAction whose layout and flag depend on whether the
 * player state is the project list.
 */
package app.storyline

import app.datastore.AspectRatioSource
import app.presentation.StringResolver
import app.projects2.ProjectListPlayerState
import app.scene.SceneLayout
import app.scene.SceneLayoutFactory
import app.util.toProjectListLayout
import app.scene.SceneTypeState
import app.sync.FlowWrapper
import app.media3.CleanupRepository
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.SceneType
import app.storyline.StoryLineViewModel as StorylineViewModel

class LoadSceneTypeAndUpdate(
    private val viewModel: StorylineViewModel
) {
    suspend operator fun invoke() {
        val helpAndSettingsRepo = viewModel.helpAndSettingsRepo as CleanupRepository
        // Both types come from the same cleanup source and differ only in the numbers passed to
        // the wrappers. The result is cast, so a value that is not a SceneType throws
        // ClassCastException.
        val landscapeType =
            l3.P(
                FlowWrapper(
                    AspectRatioSource(helpAndSettingsRepo.helpSettingsStore.cleanupSource.getCleanupTaskA(), 16), 5
                )
            ) as SceneType
        val portraitType =
            l3.P(
                FlowWrapper(
                    AspectRatioSource(helpAndSettingsRepo.helpSettingsStore.cleanupSource.getCleanupTaskA(), 19), 6
                )
            ) as SceneType
        val model = viewModel
        // 2 is the landscape orientation
        val scene = if (((model.resourceManager) as StringResolver).getOrientation() == 2) {
            SceneLayoutFactory.getLandscapeLayout(model.getProjectAspectRatio(), landscapeType)
        } else {
            SceneLayoutFactory.getPortraitLayout(model.getProjectAspectRatio(), portraitType)
        }
        // This is stored as adjustedSceneLayout and is derived from whichever layout was chosen,
        // portrait or landscape.
        val landscapeScene = scene.toProjectListLayout()
        model.setState(
            model.currentState().copy(
                sceneTypes = SceneTypeState(landscapeType, portraitType),
                sceneLayout = scene,
                adjustedSceneLayout = landscapeScene
            )
        )
        val state = model.currentState()
        // In the ProjectList state the converted layout is sent with true; every other state sends
        // the unconverted layout with false.
        when (state.projectListPlayerState) {
            ProjectListPlayerState.ProjectList -> model.sendEvent(
                ChangeSceneAction(
                    landscapeScene, landscapeScene, 0, true
                )
            )

            else -> model.sendEvent(ChangeSceneAction(scene, scene, 0, false))
        }
    }
}
