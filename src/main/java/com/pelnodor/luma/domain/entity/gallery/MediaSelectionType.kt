package com.pelnodor.luma.domain.entity.gallery

sealed class MediaSelectionType {
    data object Single : MediaSelectionType()
    data object MultiSelect : MediaSelectionType()
}
