package app.gallery

import app.media.coroutine.SortFieldDispatch
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatches sort-field loading for the main media source on IO dispatcher.
 *
 * The main media source is read before switching dispatchers.
 */
internal suspend fun LoadMainMediaSourceCoroutine(viewModel: GalleryViewModel, sortFieldType: ViewSortFieldType) {
    // Actions and main source are read on the caller's context, so the IO block works with these
    // captured values rather than reading view model state itself.
    val actions = viewModel.viewSortActions
    val source = viewModel.state.mediaSourceState.mainMediaSource
    withContext(Dispatchers.IO) {
        (SortFieldDispatch(
            mediaSource = source,
            holder = actions,
            field = sortFieldType,
            completion = null,
        ) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}
