package app.gallery

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.coroutine.SourceLoadCoroutine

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

/**
 * The view type is stored for the source selected at call time, under the key that source's settings are read
 * from (MediaSourceLoadTask: the files, Frame.io and GNARBOX keys of MediaRepository, the others' SharedPrefsKeys),
 * by the first-commit SourceLoadCoroutine (each source's edit block).
 */
context(viewModel: GalleryViewModel)
suspend fun updateViewSort(viewTypeDirectionType: com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType) {
    SourceLoadCoroutine(viewModel.currentValue.mediaSourceState.mainMediaSource, viewModel.viewSortActions, viewTypeDirectionType).load()
}
