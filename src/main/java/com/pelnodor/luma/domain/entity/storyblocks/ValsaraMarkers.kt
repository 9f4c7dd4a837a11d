package com.pelnodor.luma.domain.entity.storyblocks

import com.pelnodor.luma.domain.entity.gallery.GalleryMarker

/** The gallery markers saved for one stock clip, by the clip's id. */
data class ValsaraMarkers(
    val valsaraId: Int,
    val markerList: List<GalleryMarker>?,
)
