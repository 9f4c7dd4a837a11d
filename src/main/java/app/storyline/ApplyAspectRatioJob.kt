/*
 * Reads the saved aspect-ratio key once and maps it to an aspect through AspectRatioType, then
 * resets the view state to loading with an empty project and that aspect, and turns full screen
 * off.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.first

class ApplyAspectRatioJob(private val viewModel: StoryLineViewModel) {

    suspend operator fun invoke() {
        // first() takes the next emitted key and stops collecting, so later changes to the setting
        // are not seen here.
        val aspectId = viewModel.helpAndSettingsRepo.getAspectRatioKey().first()

        val aspectRatio = AspectRatioType.fromId(aspectId).aspect

        viewModel.setViewState(
            viewModel.currentState.copy(
                isLoading = true,
                project = Project.getEmptyProject(),
                aspectRatio = aspectRatio
            )
        )
        viewModel.toggleFullScreen(false)
    }
}
