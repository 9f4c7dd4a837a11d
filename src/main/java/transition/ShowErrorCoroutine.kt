package transition

import callbacks.ErrorCallback
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The transition preview's error (androidx.room e_2 kind 13): [callback] shows [error] on the view model's scope. */
class ShowErrorCoroutine(
    private val callback: ErrorCallback,
    private val error: PlayerException,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback.onError(error)
}
