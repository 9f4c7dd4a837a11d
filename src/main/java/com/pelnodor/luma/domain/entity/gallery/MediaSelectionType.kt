package com.pelnodor.luma.domain.entity.gallery

sealed class MediaSelectionType {
    object Single : MediaSelectionType()
    object MultiSelect : MediaSelectionType()
}
