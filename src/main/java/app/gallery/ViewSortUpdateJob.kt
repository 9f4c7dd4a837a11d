package app.gallery

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.edit
import app.media3.AudioLoader
import app.media3.SaveViewTypeDirectionCoroutine
import app.media3.ViewTypeDirectionAction
import app.media3.ViewTypeDirectionSuspendLambda
import app.media3.ViewTypeDirectionSuspendLambda2
import app.media3.ViewTypeSortAction
import app.media3.ViewTypeSortAction2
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
 * each source runs its first-commit edit block (the blocks SourceLoadCoroutine runs per source); Frame.io and WD,
 * whose blocks (FrameIoLoader, WdLoader) are in no first-commit file, write inline.
 */
context(viewModel: GalleryViewModel)
suspend fun updateViewSort(viewTypeDirectionType: com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType) {
    val repository = viewModel.viewSortActions.viewAndSortRepo as MediaRepository
    val key = when (viewModel.currentValue.mediaSourceState.mainMediaSource) {
        MainMediaSource.Files -> { c_2.u(repository.preferenceStore, AudioLoader(viewTypeDirectionType, null)); return }
        MainMediaSource.FrameIO -> MediaRepository.frameioViewTypeKey
        MainMediaSource.GNARBOX -> { c_2.u(repository.preferenceStore, ViewTypeDirectionAction(viewTypeDirectionType, null)); return }
        MainMediaSource.Imported -> { c_2.u(repository.preferenceStore, ViewTypeSortAction(viewTypeDirectionType, null)); return }
        MainMediaSource.Media -> { c_2.u(repository.preferenceStore, ViewTypeDirectionSuspendLambda(viewTypeDirectionType, null)); return }
        MainMediaSource.Storyblocks -> { c_2.u(repository.preferenceStore, ViewTypeSortAction2(viewTypeDirectionType, null)); return }
        MainMediaSource.Titles -> { c_2.u(repository.preferenceStore, ViewTypeDirectionSuspendLambda2(viewTypeDirectionType, null)); return }
        MainMediaSource.Transition -> { c_2.u(repository.preferenceStore, SaveViewTypeDirectionCoroutine(viewTypeDirectionType, null)); return }
        MainMediaSource.WD -> SharedPrefsKeys.KEY_WD_VIEW
    }
    repository.preferenceStore.edit { it[key] = viewTypeDirectionType.ordinal }
}
