package com.pelnodor.luma.domain.entity.viewsort

/** How a media list is laid out: chosen by the screen size (Auto), as rows, or as thumbnails. */
enum class ViewTypeDirectionType {
    Auto,
    List,
    Thumbnails,
    Grid,
}
