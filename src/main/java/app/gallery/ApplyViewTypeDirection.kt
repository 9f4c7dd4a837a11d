package app.gallery

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sort updates run on the IO dispatcher, off the caller's thread.
 */
private suspend fun GalleryViewModel.applyViewTypeDirection(viewTypeDirection: ViewTypeDirectionType) =
    withContext(Dispatchers.IO) { updateViewSort(viewTypeDirection) }

/** DelegatingFunction 28's launch: the view type picked in the view-and-sort window is stored for the current source. */
class ApplyViewTypeDirection(
    private val viewModel: GalleryViewModel,
    private val type: ViewTypeDirectionType,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.applyViewTypeDirection(type)
}
