package app.diagnostics

import com.pelnodor.luma.ui.main.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivityTask case 7, when the close-app view was showing: the gesture is confirmed, the app
 * goes to the background (MinimizeAppJob). Launched as a coroutine block.
 */
class CloseAppHiddenCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MinimizeAppJob(activity)
}
