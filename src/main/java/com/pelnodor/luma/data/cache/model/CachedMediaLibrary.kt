/*
 * Caches one media library entry, pairing a media URI string and store id with its gallery media,
 * location, color tag, notes and selection flag; the store id defaults to -1 when none is given.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.project.color.ColorTag

data class CachedMediaLibrary(
    val uriStr: String,
    val mediaStoreId: Long = -1,
    val galleryMedia: CachedGalleryMedia,
    val userMediaLocation: UserMediaLocation,
    val colorTag: ColorTag = ColorTag.White,
    val notes: String = "",
    val isSelected: Boolean = false
)
