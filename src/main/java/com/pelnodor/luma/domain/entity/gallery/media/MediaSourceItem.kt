package com.pelnodor.luma.domain.entity.gallery.media

/** A media source as the source list shows it: its id, kind, shown title and selection. */
data class MediaSourceItem(
    val id: Int,
    val mainMediaSource: MainMediaSource,
    val isSelected: Boolean,
    val title: String,
) {
    val mediaSourceName: String get() = title
}
