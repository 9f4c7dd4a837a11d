package com.pelnodor.luma.domain.entity.gallery.media

/** The media source the gallery shows: its id, kind and shown name. */
data class MediaSourceState(
    val id: Int,
    val mainMediaSource: MainMediaSource,
    val mediaSourceName: String,
)
