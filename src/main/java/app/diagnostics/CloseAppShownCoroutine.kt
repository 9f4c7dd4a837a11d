package app.diagnostics

import com.pelnodor.luma.ui.main.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivityTask case 7, when the close-app view has just been shown: it hides again after a
 * while (HideCloseViewJob) unless the job, kept in MainActivity.helpDialogs, is cancelled first.
 */
class CloseAppShownCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HideCloseViewJob(activity)
}
