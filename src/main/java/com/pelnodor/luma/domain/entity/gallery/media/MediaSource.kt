package com.pelnodor.luma.domain.entity.gallery.media

import com.pelnodor.luma.domain.entity.SourceLocation

/**
 * A media source of the gallery as the media_source table keeps it (MediaSourceConverter,
 * MediaSourceListUpdater, MediaSourcesStateLoader): its id, its place in the list, whether it is the
 * selected one, its kind, and whether it is in use or available.
 */
data class MediaSource(
    val id: Int,
    val sourcePosition: Int,
    val isSelected: Boolean,
    val mainMediaSource: MainMediaSource,
    val mediaSourceLocation: SourceLocation,
)
