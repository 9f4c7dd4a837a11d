/*
 * Models the phases of dragging gallery media, where each phase other than None carries the
 * dragged assets.
 */
package com.pelnodor.luma.domain.entity

sealed class GalleryMediaDragState {
    object None : GalleryMediaDragState()
    data class DraggedOverStoryline(val mediaAssets: List<MediaAsset>) : GalleryMediaDragState()
    data class DraggedOverGallery(val mediaAssets: List<MediaAsset>) : GalleryMediaDragState()
    data class DragEnded(val mediaAssets: List<MediaAsset>) : GalleryMediaDragState()

    val mediaAssetList: List<MediaAsset>
        get() = when (this) {
            /**
             * mediaAssetList returns an empty list for None, so callers need no type check.
             */
            None -> listOf()
            is DraggedOverGallery -> mediaAssets
            is DraggedOverStoryline -> mediaAssets
            is DragEnded -> mediaAssets
        }
}
