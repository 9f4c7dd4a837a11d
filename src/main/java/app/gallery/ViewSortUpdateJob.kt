package app.gallery

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

context(viewModel: GalleryViewModel)

/**
 * The source is read once, before the switch to IO, so the sort applies to the source selected at
 * call time.
 */
suspend fun updateViewSort(viewSortDirectionType: ViewSortDirectionType) {
    with(viewModel.viewSortActions) {
        val mainMediaSource =
            viewModel.currentValue.mediaSourceState.mainMediaSource
        withContext(Dispatchers.IO) {
            sortDirectionDispatch(mainMediaSource, viewSortDirectionType)
        }
    }
}
