package app.project

import com.pelnodor.luma.domain.entity.project.color.ColorTagState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The project list's colour-tag pick (androidx.room e_2 case 19): after the list shows the new colour,
 * the tag is saved for the tagged project on the view model's dispatcher. A state without a project id
 * (a gallery tag) saves nothing.
 */
class SetColorTagCoroutine(
    private val viewModel: ProjectViewModel,
    private val state: ColorTagState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val projectId = state.getSelectedProjectId() ?: return
        viewModel.projectInteractor.projectRepository.setProjectColorTag(projectId, state.colorTag)
    }
}
