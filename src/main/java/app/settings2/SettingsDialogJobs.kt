package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The settings dialogs' launch blocks (DialogActionListener codes 3 and 9): each runs one of the view model's
 * suspend jobs on the view model's scope. The continuation argument is the launch's (null from the listener).
 */

/** Sums the size of the flagged (unused) cached media that a cleanup would remove. */
class SumRemovedMediaSizeFlagged(
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sumRemovedMediaSizeFlagged()
}

/** Sums the size of all cached media that a cleanup would remove. */
class SumRemovedMediaSize(
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sumRemovedMediaSize()
}
