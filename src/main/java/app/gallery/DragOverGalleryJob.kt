/*
 * Handles assets dragged over the gallery: it marks the storyline drag state as DraggedOverGallery
 * when no drag is active, and drops the first asset at the end of the gallery outside select mode.
 * It then clears the storyline selection on a work coroutine. An empty list throws at first().
 */
package app.gallery

import com.pelnodor.luma.domain.entity.GalleryMediaDragState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import kotlinx.coroutines.launch
import app.storyline.copy
import app.storyline.drag.clearSelection
import app.storyline.drag.getStoryLineViewModel
import app.storyline.drag.onMediaAssetDropped
import app.storyline.drag.workDispatcher

context(fragment: GalleryFragment)
suspend fun dragOverGallery(mediaAssetList: List<MediaAsset>) {
    with(fragment.getStoryLineViewModel()) {
        // Any other drag state already in progress is kept as it is.
        if (currentValue.galleryMediaDragState is GalleryMediaDragState.DragEnded ||
            currentValue.galleryMediaDragState is GalleryMediaDragState.None
        ) {
            setViewState(currentValue.copy(
                galleryMediaDragState = GalleryMediaDragState.DraggedOverGallery(
                    mediaAssetList
                )
            ))
        }
    }
    (fragment.viewModel as GalleryViewModel).onMediaAssetDropped(
        mediaAsset = mediaAssetList.first(),
        appendToTheEnd = true,
        inMediaSelectMode = false,
    )
    with(fragment.getStoryLineViewModel()) {
        coroutineScope.launch(workDispatcher) {
            clearSelection(false, "MediaLibraryAdapter::onTouchListener - Clear selections")
        }
    }
}
