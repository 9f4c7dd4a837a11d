package com.pelnodor.luma.domain.entity.gallery

sealed class MediaSelectionType {
    /** Whether several items can be picked (GalleryViewModelAction). */
    val isMultiselect: Boolean get() = this is MultiSelect

    data object Single : MediaSelectionType()
    data object MultiSelect : MediaSelectionType()
}
