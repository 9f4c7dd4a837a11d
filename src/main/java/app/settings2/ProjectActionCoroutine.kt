package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Delete of the delete-projects list's confirmation (ProjectActionClickListener): the first-commit
 * [delayedProgressReset] for the project, which removes it as the project list's own delete does.
 */
class ProjectActionCoroutine(
    private val viewModel: SettingsViewModel,
    private val projectId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delayedProgressReset(projectId)
}
