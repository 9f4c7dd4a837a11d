/*
 * Holds one cached stock media item with its title, selection flag, notes, color tag, thumbnail,
 * file type and optional trim range and markers.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraFileType

/**
 * startPositionMs and endPositionMs are var and default to null, so a trim range can be set after
 * construction; markerList is nullable but has no default.
 */
data class CachedStoryblocksEntity(
    val valsaraId: Int,
    val title: String,
    val originalName: String,
    val isSelected: Boolean,
    val notes: String = "",
    val colorTag: ColorTag = ColorTag.White,
    val contentType: String,
    val collectionId: Int? = null,
    val thumbUrl: String,
    val valsaraFileType: ValsaraFileType,
    var startPositionMs: Long? = null,
    var endPositionMs: Long? = null,
    val markerList: List<GalleryMarker>?,
    val isUsedEarlier: Boolean = false,
)
