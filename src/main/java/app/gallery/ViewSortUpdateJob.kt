package app.gallery

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.edit
import app.media3.AudioLoader
import app.media3.MediaRepository
import com.bumptech.glide.c_2
import app.media3.SharedPrefsKeys
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource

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
 * from (MediaSourceLoadTask: the files, Frame.io and GNARBOX keys of MediaRepository, the others' SharedPrefsKeys);
 * the files' edit block is the first-commit AudioLoader.
 */
context(viewModel: GalleryViewModel)
suspend fun updateViewSort(viewTypeDirectionType: com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType) {
    val repository = viewModel.viewSortActions.viewAndSortRepo as MediaRepository
    val key = when (viewModel.currentValue.mediaSourceState.mainMediaSource) {
        MainMediaSource.Files -> { c_2.u(repository.preferenceStore, AudioLoader(viewTypeDirectionType, null)); return }
        MainMediaSource.FrameIO -> MediaRepository.frameioViewTypeKey
        MainMediaSource.GNARBOX -> MediaRepository.gnarboxViewTypeKey
        MainMediaSource.Imported -> SharedPrefsKeys.KEY_IMPORTED_VIEW_TYPE
        MainMediaSource.Media -> SharedPrefsKeys.KEY_PHOTO_VIEW_TYPE
        MainMediaSource.Storyblocks -> SharedPrefsKeys.KEY_STORYBLOCKS_VIEW_TYPE
        MainMediaSource.Titles -> SharedPrefsKeys.KEY_TITLES_VIEW
        MainMediaSource.Transition -> SharedPrefsKeys.KEY_TRANSITION_VIEW
        MainMediaSource.WD -> SharedPrefsKeys.KEY_WD_VIEW
    }
    repository.preferenceStore.edit { it[key] = viewTypeDirectionType.ordinal }
}
