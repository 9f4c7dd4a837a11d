/*
 * Stores a chosen scene type for portrait or landscape in the local repository and the view state,
 * then re-sends a selection change for the current scene.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.SceneType
import app.scene.SceneLayout as Context

suspend fun StoryLineViewModel.updateSceneTypeJob(
    context: Context,
    sceneType: SceneType,
) {
    // Ids 1 through 12 take the landscape branch, and any other id, such as 0 or 13, counts as
    // portrait.
    val isPortrait = context.id !in 1..12
    if (isPortrait) {
        localCleanupRepository.setPortraitSceneType(sceneType.id)
        setState(
            state.copy(
                currentSceneTypeState = state.currentSceneTypeState.copy(
                    portraitSceneType = sceneType,
                )
            )
        )
    } else {
        localCleanupRepository.setLandscapeSceneType(sceneType.id)
        setState(
            state.copy(
                currentSceneTypeState = state.currentSceneTypeState.copy(
                    landscapeSceneType = sceneType,
                )
            )
        )
    }
    // This runs for both orientations, after the repository write and the state update.
    onSceneChanged(
        StoryLineViewModel.Intent.SceneSelectionChanged(state.selectedSceneIndex, context, 250, false)
    )
}
