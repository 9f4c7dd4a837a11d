package app.storyline

import com.pelnodor.luma.domain.entity.Project

/**
 * The project update ProjectUpdateCoroutine launches: [project] handed to the interactor under [actionName], an undo
 * step when [refreshView] is set (the view model's updateProject(project, saveToHistory, source) does the same).
 */
class SelectProjectJob(
    val viewModel: StoryLineViewModel,
    val project: Project,
    val refreshView: Boolean,
    val actionName: String,
    @Suppress("UNUSED_PARAMETER") extra: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.projectInteractor.updateProject(project, refreshView, actionName)
}
