package gallery

import app.gallery.GalleryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by app.luma.sorting.TrackCoroutineHandler (handler type 3) in the gallery view model's
 * scope with an error that escaped one of its coroutines (the handler has printed it already).
 * Behaviour not shown by any caller: the gallery view model has no error emitter; its own job
 * handler only logs the failure, as done here.
 */
class GalleryErrorCoroutine(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: GalleryViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        android.util.Log.e("GalleryViewModel", "gallery job failed", error)
    }
}
