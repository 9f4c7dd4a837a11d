/*
 * Turns a thumbnail request's result into a resumed MediaState continuation. Success maps are
 * merged into the view model's current thumbnails and resumed as Complete, while errors are
 * resumed from a coroutine on the view model scope.
 */
package app.obvidor

import android.graphics.Bitmap
import app.editor.state.MediaState
import app.editor.state.Complete
import app.editor.state.Error
import app.editor.state.InitialState
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

/**
 * Callback for a thumbnail request. Mode 1 handles the completed bitmap map,
 * the other modes handle a [PlayerException].
 */
class ThumbnailCallback(
    private val viewModel: VeldaDexViewModel,
    private val continuation: Continuation<MediaState>,
    private val mode: Int
) : Function1<Any?, Unit> {

    fun onError(error: PlayerException) {
        // Mode 0 hands off to ErrorResumer. Every other mode, including the 2 used by
        // ThumbnailLoader, resumes with Error after ErrorRetryDelay's pause.
        when (mode) {
            0 -> viewModel.viewModelScope.launch {
                ErrorResumer(continuation, error).run()
            }
            else -> viewModel.viewModelScope.launch {
                ErrorRetryDelay(continuation, error).run()
            }
        }
    }

    override fun invoke(result: Any?) {
        when (mode) {
            1 -> {
                val completedMap = result as Map<String, Bitmap?>
                val currentMap = viewModel.assetThumbnailsMap.toMutableMap()
                // Entries without a bitmap are dropped from the current thumbnails
                currentMap.minusAssign(completedMap.filterValues { it == null }.keys)
                // Non-null bitmaps overwrite or add entries: a current map {a, b} with completed
                // {a=null, c=bmp} becomes {b, c}.
                currentMap.putAll(completedMap.filterValues { it != null }.mapValues { it.value as Bitmap })
                continuation.resume(Complete(currentMap))
            }
            else -> onError(result as PlayerException)
        }
    }
}
